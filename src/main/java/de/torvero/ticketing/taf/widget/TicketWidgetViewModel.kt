/*
 * Finds a ticket by order id among the repository's tickets, marks it selected in the order
 * repository and passes it to a render callback.
 */
package de.torvero.ticketing.taf.widget

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository

class TicketWidgetViewModel(
    private val orderTicketRepository: OrderTicketRepository,
    private val ticketRepository: TicketRepository
) : RxViewModel() {

    fun loadOrderId(id: String, renderOrderTicket: (OrderTicket) -> Unit) {
        launch {
            // Waits for the first idle state only, then searches its data for the id. A missing
            // match produces no callback, either through the isPresent filter or through the null
            // check below, and later states are never seen.
            ticketRepository.validTickets()
                .filter { it.isIdle }
                .take(1)
                .map { state -> state.mapDataIfPresent { it.firstOrNull { it.orderId == id } } }
                .filter { it.data.isPresent }
                .subscribe {
                    it.data.ifPresent { ticket ->
                        ticket?.let {
                            // The ticket is selected in the order repository before the render
                            // callback runs.
                            orderTicketRepository.selectOrderTicket(ticket)
                            renderOrderTicket(it)
                        }
                    }
                }
        }
    }

}
