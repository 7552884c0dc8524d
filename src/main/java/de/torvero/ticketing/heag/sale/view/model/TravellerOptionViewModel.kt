/*
 * Exposes the selected product as LiveData from construction onward, and forwards traveller name
 * edits to the product option repository. Edits do not update product here; it changes only when
 * selectProduct emits.
 */
package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository

class TravellerOptionViewModel(
    private val productRepository: ProductRepository,
    private val productOptionRepository: ProductOptionRepository
) : RxViewModel() {

    val product = MutableLiveData<Product>()

    init {
        launch {
            productRepository
                .selectProduct()
                .subscribe { product.value = it }
        }
    }

    /**
     * The index picks the traveller whose name changes, and query is passed on unchanged. The
     * last-name method works the same way.
     */
    fun changeTravellerFirstName(index: Int, query: String) {
        productOptionRepository.changeTravellerFirstName(index, query)
    }

    fun changeTravellerLastName(index: Int, query: String) {
        productOptionRepository.changeTravellerLastName(index, query)
    }
}
