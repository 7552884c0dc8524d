/*
 * Exposes the basket repository's related-product state as LiveData and forwards add requests to
 * the repository. The subscription starts once, at creation, so `list` can already hold a state
 * before the fragment observes it.
 */
package de.torvero.ticketing.taf.basket.view

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.product.domain.model.Product

class RelatedTicketsViewModel(
    private val basketRepository: BasketRepository
) : RxViewModel() {
    val list = MutableLiveData<State<List<Product>>>()

    init {
        launch {
            basketRepository
                .relatedProductState
                .subscribe {
                    // LiveData's `value` setter must run on the main thread, so emissions have to
                    // arrive there.
                    list.value = it
                }
        }
    }

    fun addProduct(product: Product) {
        basketRepository.addProduct(product)
    }
}
