/*
 * Drives devaluing a multi-ticket. Init resets the devalue, then resolves each emitted
 * multi-ticket to its product, selects that product in the option repository and publishes it.
 * Increase and decrease adjust the repository's count. Devalue reads the current count once and
 * publishes each result State of the repository call in devalueState.
 */
package de.torvero.ticketing.taf.ticket.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepository

@Suppress("MemberVisibilityCanBePrivate")
class MultiTicketDevalueViewModel(
    private val multiTicketRepository : MultiTicketRepository,
    private val productOptionRepository: ProductOptionRepository,
    private val orderTicketRepository: OrderTicketRepository,
    private val productRepository: ProductRepository
) : RxViewModel() {

    val devalueState = MutableLiveData<State<PaymentResponse>>()
    val productState = MutableLiveData<Product>()

    fun increase() {
        multiTicketRepository.increaseAmount()
    }

    fun decrease() {
        multiTicketRepository.decreaseAmount()
    }

    fun devalue(isTariff: Boolean) {
        launch {
            // take(1) uses the count at the moment of the call. Each call starts its own
            // subscription.
            multiTicketRepository.countState
                .take(1)
                .flatMap {
                    multiTicketRepository.devalue(isTariff, it)
                }.subscribe {
                    devalueState.value = it
                }
        }
    }

    init {
        multiTicketRepository.resetDevalue()

        launch {
            // Lookups that yield no product are dropped, so productState keeps its previous value.
            orderTicketRepository.multiTicketState().flatMap { ticket ->
                productRepository.productById(ticket.productId.orEmpty()).filter { it.isPresent }
                    .map { it.get() }
            }.subscribe { product ->
                productOptionRepository.selectProduct(product)
                // The product is selected in the option repository before observers of
                // productState see it.
                productState.value = product
            }
        }
    }

}
