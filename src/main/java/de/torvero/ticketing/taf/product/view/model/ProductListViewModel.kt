/*
 * Backs a product list screen. Products come either from the product repository stream subscribed
 * at creation or from a search that waits for the session token state to turn true. Both sources
 * land in one LiveData, with each product paired with an optional VrrTicket. Selection, validation
 * and basket actions go straight to their repositories.
 */
package de.torvero.ticketing.taf.product.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.rx.flatMapIfIdle
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.repository.FindProductRepository
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import solid.optional.Optional

class ProductListViewModel(
    private val userSessionRepository: UserSessionRepository,
    productRepository: ProductRepository,
    private val productOptionRepository: ProductOptionRepository,
    private val basketRepository: BasketRepository,
    private val findProductRepository: FindProductRepository,
    private val orderTicketRepository: OrderTicketRepository
) : RxViewModel() {

    /**
     * Both the init subscription and load(request) write here, so whichever emits last is shown.
     */
    val state = MutableLiveData<State<List<Pair<Product, Optional<VrrTicket>>>>>()
    val addToBasketState = MutableLiveData<State<Boolean>>()

    init {
        launch { productRepository.products().subscribe { state.value = it } }
    }

    /**
     * init reads the constructor parameter directly, because this property is assigned only after
     * the init block runs.
     */
    private val productRepository = productRepository

    fun addToBasket() {
        launch {
            basketRepository.addToBasket(true).subscribe { addToBasketState.value = it }
        }
    }

    /**
     * Clears option data first, then triggers the load; the products reach state only through the
     * stream subscribed in init.
     */
    fun load(category: Category, fromCache: Boolean) {
        productOptionRepository.setData(null)
        productRepository.loadProduct(category, fromCache)
    }

    fun load(request: FindProductRequest) {
        launch {
            // Waits for the first true token state, skipping false and repeated values, then runs
            // the search once; take(1) ignores later token changes.
            userSessionRepository.tokenState()
                .distinctUntilChanged()
                .filter { it }
                .take(1)
                .flatMap {
                    findProductRepository.findProduct(request)
                        .flatMapIfIdle { productRepository.mappingWithPurchasedTicket(it.data.get()) }
                }
                .subscribe { state.value = it }
        }
    }

    fun selectMultiTicket(ticket: VrrTicket) {
        orderTicketRepository.selectMultiTicket(ticket)
    }

    fun selectProduct(product: Product) {
        productOptionRepository.selectProduct(product)
    }

    /**
     * The callback runs for each value the validity stream emits, not only the first.
     */
    fun validProduct(validation: (Boolean) -> Unit) {
        launch { productOptionRepository.validProduct().subscribe { validation(it) } }
    }
}
