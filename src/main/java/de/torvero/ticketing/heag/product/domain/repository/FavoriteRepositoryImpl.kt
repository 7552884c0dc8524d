/*
 * Holds the favourite list in a BehaviorRelay seeded from the cache, so the constructor blocks
 * until the cached list has been read. Toggle and delete requests arrive on PublishRelays. Each is
 * turned into a new list built from the relay's current value and pushed back into the relay.
 * Every emission, including the seed, is written back to the cache on the io scheduler. Readers
 * observe the relay as a Flowable that keeps only the latest list.
 */
package de.torvero.ticketing.heag.product.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.util.compare
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers.io

class FavoriteRepositoryImpl(private val cache: FavoriteCacheProvider,
                             private val schedulerProvider: SchedulerProvider) :
    FavoriteRepository {

    private var state: BehaviorRelay<List<Product>> = BehaviorRelay.createDefault(
        cache.products().blockingGet()
    )

    private val toggleAction = PublishRelay.create<Product>()
    private val deleteAction = PublishRelay.create<Product>()

    init {
        // Persist every change of the favorites to the cache
        state
            .toFlowable(LATEST)
            .observeOn(io())
            .subscribeOn(io())
            .doOnNext { products ->
                try {
                    cache.cache(products)
                } catch (e: Exception) {
                    // A failed write must not stop persisting later changes
                }
            }
            .subscribe()

        // Removes every entry that matches the product. Deleting a product that is absent still
        // emits an unchanged list, which is then written to the cache again.
        deleteAction
            .toFlowable(LATEST)
            .map { product -> (state.value ?: emptyList()).toMutableList().filterNot(product::compare) }
            .subscribe(state)

        toggleAction
            .toFlowable(LATEST)
            .map { product ->
                val favorites = (state.value?: emptyList()).toMutableList()
                // Matching uses compare, not equals. For example, with [A, B], toggling B leaves
                // [A], and toggling C gives [A, B, C], with the new product appended at the end.
                if (favorites.firstOrNull(product::compare) == null) {
                    favorites.add(product)
                    favorites
                } else {
                    favorites.filterNot(product::compare)
                }
            }
            .subscribe(state)
    }

    override fun favorites(): Flowable<List<Product>> = state
        .toFlowable(LATEST)
        .compose(schedulerProvider.applySchedulers())

    override fun isFavorite(product: Product): Flowable<Boolean> = state
        .toFlowable(LATEST)
        .map { products -> products.firstOrNull(product::compare) != null }

    override fun toggleFavorite(product: Product) = toggleAction.accept(product)

    override fun delete(product: Product) = deleteAction.accept(product)
}
