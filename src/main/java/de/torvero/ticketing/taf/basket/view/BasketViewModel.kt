/*
 * Subscribes once, at creation, to the repository's basket, total and related-product streams, and
 * copies each value into LiveData for the screen. Quantity and delete calls go straight to the
 * repository, which reports their results only through those same streams.
 */
package de.torvero.ticketing.taf.basket.view

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.product.domain.model.Product
import solid.optional.Optional

/**
 * The basket screen: its items with their products, the total and the related products, and the
 * quantity changes made there.
 */
class BasketViewModel(
    private val basketRepository: BasketRepository,
    private val userSessionRepository: UserSessionRepository
) : RxViewModel() {

    /**
     * The subscription below is what triggers the first basket load when the repository holds none
     * yet.
     */
    val state = MutableLiveData<State<List<Pair<Optional<Product>, BasketItem>>>>()
    val totalPrice = MutableLiveData<String>()
    val hasRelatedProducts = MutableLiveData<Boolean>()

    init {
        launch { basketRepository.state.subscribe { state.value = it } }
        launch { basketRepository.totalPrice.subscribe { totalPrice.value = it } }
        launch {
            // Only whether any related product exists is kept; a loading or error state without
            // data counts as none.
            basketRepository.relatedProductState.subscribe { hasRelatedProducts.value = it.data.or(emptyList()).isNotEmpty() }
        }
    }

    fun increase(product: Product) = basketRepository.increaseQuantity(product)

    fun decrease(product: Product) = basketRepository.decreaseQuantity(product)

    fun increaseDevalue(product: Product) = basketRepository.increaseDevalue(product)

    fun decreaseDevalue(product: Product) = basketRepository.decreaseDevalue(product)

    fun delete(item: BasketItem) = basketRepository.deleteBasketItem(item)

    // Answers once with whether a customer (not an anonymous session) is logged in.
    fun checkSession(loggedIn: (Boolean) -> Unit) {
        // Loading states are skipped and a state without data counts as not logged in; the
        // callback runs once.
        launch {
            userSessionRepository.loggedInState()
                .filter { !it.isLoading }
                .take(1)
                .map { it.data.or(false) }
                .subscribe { loggedIn(it) }
        }
    }
}
