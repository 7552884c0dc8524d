/*
 * Shows the repository's purchased-ticket list as LiveData. reload only asks the repository to
 * load again, and new results reach state through the orders stream subscribed in init.
 * showMultiTicket passes a ticket to the multi-ticket repository.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

class TicketOrderViewModel(
    private val saleRepository: SaleRepository,
    private val multiTicketRepository: MultiTicketRepository
) : RxViewModel() {
    val state = MutableLiveData<State<List<PurchasedTicket>>>()

    init {
        launch {
            saleRepository.orders().subscribe {
                state.value = it
            }
        }
    }

    fun reload() {
        // Returns nothing; the outcome arrives later through the orders subscription.
        saleRepository.loadOrders()
    }

    fun showMultiTicket(ticket: PurchasedTicket) {
        multiTicketRepository.select(ticket)
    }
}
