/*
 * Serves ticket products by combining a product list with a whitelist of ticket codes, both from
 * one ProductApi response. productAndCodes fetches that response. products() merges each listed
 * product with its matching code entry. categoryState groups the merged list for categories(). The
 * product lookups build single products from the response. reload clears the caches unless told
 * otherwise and then pushes into reloadAction, so categories() emits nothing until reload is first
 * called.
 */
package de.torvero.ticketing.amcon.product.domain.repository

import io.reactivex.rxjava3.subjects.PublishSubject
import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.model.ProductResponse
import de.torvero.ticketing.amcon.product.domain.webservice.ProductApi
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.core.rx.FlowableSingleCache
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class ProductRepositoryImpl(
    private val api: ProductApi,
    private val cacheProvider: ProductCacheProvider,
    private val schedulerProvider: SchedulerProvider,
) : ProductRepository {

    /**
     * Both caches are cleared when their stream fails and when reload runs with fromCache false,
     * so the next subscription requests the API again.
     */
    private val categoryCache: FlowableSingleCache<List<Product>> = FlowableSingleCache.create()
    private val responseCache: FlowableSingleCache<ProductResponse> = FlowableSingleCache.create()
    /**
     * Each value starts a new grouping pass; flatMap keeps an older pass emitting even after a
     * newer value arrives.
     */
    private val reloadAction = PublishSubject.create<Optional<String>>()

    // Products grouped by category; an empty category keeps all groups.
    private val categoryState: Flowable<State<List<Pair<String, List<Product>>>>> =
        reloadAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { category ->
                products()
                    .map {
                        // groupBy keeps keys in first-seen order, so sorting first orders groups
                        // by their smallest id: ids 1(A), 2(B), 3(A) give A:[1,3], then B:[2].
                        // Each pass emits loading, then idle or error.
                        it
                            .sortedBy { product -> product.id }
                            .groupBy { product -> product.filter1 }
                            .entries
                            .filter { (key, _) -> if (category.isPresent) key == category.orNull() else true }
                            .map { (key, products) -> key to products.sortedBy { product -> product.id } }
                            .toList()
                    }
                    .map(State.Companion::idle)
                    .onErrorReturn(State.Companion::error)
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }

    /**
     * A successful response is stored through cacheProvider; if the request fails, the stored copy
     * is read instead, and responseCache is cleared only when that fallback fails too.
     */
    private fun productAndCodes(): Flowable<ProductResponse> {
        // Falls back to the locally cached response when the request fails.
        return api.products()
            .doOnSuccess { cacheProvider.cache(it) }
            .toFlowable()
            .onErrorResumeNext { cacheProvider.products().toFlowable() }
            .compose(responseCache.cache(1))
            .doOnError { responseCache.clearCache() }
    }

    private fun products(): Flowable<List<Product>> {
        return productAndCodes()
            .map { response ->
                val codes = response.ticketCodesWhitelist
                // Each product takes the first whitelist entry with the same ticketCode. The
                // search is linear, so n products against m codes cost n×m comparisons.
                return@map response.productsDirektkauf
                    .map { product ->
                        val code = codes.find { it.ticketCode == product.ticketCode }
                        // With no matching code, ticketType, persons and preSale become null and
                        // the text fields become empty strings; other fields keep their values.
                        product.copy(
                            ticketType = code?.ticketType,
                            ticketText = code?.ticketText.orEmpty(),
                            persons = code?.persons,
                            preSale = code?.preSale,
                            link = code?.link.orEmpty(),
                            info1 = code?.info1.orEmpty(),
                            info2 = code?.info2.orEmpty()
                        )
                    }
            }
            .compose(categoryCache.cache(1))
            .doOnError { categoryCache.clearCache() }
    }

    override fun categories(): Flowable<State<List<Pair<String, List<Product>>>>> = categoryState

    /**
     * Builds the product from the fare and the whitelist alone, not from the product list, so the
     * id is always 0.
     */
    override fun product(fare: Fare): Flowable<Optional<Product>> =
        productAndCodes()
            .map { response ->
                val codes = response.ticketCodesWhitelist
                val code = codes.find { it.ticketCode == fare.ticketCode }
                // An unknown ticket code gives an empty Optional rather than an error.
                if (code == null) return@map Optional.empty<Product>()
                return@map Optional.of(
                    Product(
                        id = 0,
                        ticketCode = fare.ticketCode,
                        priceLevelExternalRef = fare.priceLevelExternalRef,
                        relationsNumber = fare.relationKeyId.orEmpty(),
                        ticketText = code.ticketText,
                        ticketType = code.ticketType,
                        persons = code.persons,
                        preSale = code.preSale,
                        link = code.link,
                        info1 = code.info1,
                        info2 = code.info2
                    )
                )
            }
            .compose(schedulerProvider.applySchedulers())

    /**
     * Treats the id as a ticket code; price level and relations number are left empty because no
     * fare supplies them.
     */
    override fun product(id: String): Flowable<Optional<Product>> =
        productAndCodes()
            .map { response ->
                val codes = response.ticketCodesWhitelist
                val code = codes.find { it.ticketCode == id }
                if (code == null) return@map Optional.empty<Product>()
                return@map Optional.of(
                    Product(
                        id = 0,
                        priceLevelExternalRef = "",
                        relationsNumber = "",
                        ticketCode = id,
                        ticketText = code.ticketText,
                        ticketType = code.ticketType,
                        persons = code.persons,
                        preSale = code.preSale,
                        link = code.link,
                        info1 = code.info1,
                        info2 = code.info2
                    )
                )
            }
            .compose(schedulerProvider.applySchedulers())

    /**
     * first throws NoSuchElementException when no product matches both filters. That error reaches
     * the subscriber after products() has finished, so categoryCache is kept.
     */
    override fun product(category: String, title: String): Flowable<Product> =
        products()
            .map { it.first { product -> product.filter1 == category && product.filter2 == title } }
            .compose(schedulerProvider.applySchedulers())

    override fun reload(category: String?, fromCache: Boolean) {
        // With fromCache true the cached response and list are reused, and only the grouping is
        // redone for the new category.
        if (!fromCache) {
            responseCache.clearCache()
            categoryCache.clearCache()
        }
        // A category keeps only the groups whose filter1 equals it; without one every group is kept.
        reloadAction.onNext(Optional.of(category))
    }
}
