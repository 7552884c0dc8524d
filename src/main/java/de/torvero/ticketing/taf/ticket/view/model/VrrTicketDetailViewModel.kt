/*
 * Holds the detail State of the VRR ticket published by the order ticket repository. On creation
 * it posts that ticket directly if it carries HTML; otherwise it calls reload(false). reload
 * fetches the ticket's order and picks out the entry with the same product id.
 */
package de.torvero.ticketing.taf.ticket.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket

class VrrTicketDetailViewModel(private val ticketRepository: TicketRepository,
                               private val orderTicketRepository: OrderTicketRepository) : RxViewModel() {
    val state = MutableLiveData<State<VrrTicket>>()

    init {
        launch {
            orderTicketRepository.vrrTicketState().subscribe {
                // With null or empty HTML the ticket is not posted; the order is fetched instead,
                // without forcing a reload.
                if (it.ticketHtml.isNullOrEmpty()) {
                    reload(false)
                } else {
                    state.value = State.idle(it)
                }
            }
        }
    }

    fun reload(reload: Boolean = true) {
        launch {
            // Each emitted ticket maps to an order request, and a missing orderId becomes an empty
            // string. Among the order's tickets, the first whose vrrTicket has the same product id
            // is used.
            orderTicketRepository.vrrTicketState().flatMap { vrrTicket ->
                ticketRepository.orderById(vrrTicket.orderId.orEmpty(), reload).map { state ->
                    state.mapDataIfPresent { tickets ->
                        (tickets.find { it.vrrTicket?.productId == vrrTicket.productId }).let {
                            if (it?.vrrTicket != null) {
                                // A multi ticket holds the matching ticket in its devalue list
                                if (it.vrrTicket.isMultiTicket()) {
                                    // This yields null if devalue or its ticket list is absent, or
                                    // if no entry has the product id.
                                    it.vrrTicket.devalue?.vrrTickets?.find { it.productId == vrrTicket.productId }
                                } else {
                                    it.vrrTicket
                                }
                            } else {
                                // Reached when no ticket matched or the match has no vrrTicket;
                                // both give null.
                                it?.vrrTicket
                            }
                        }
                    }
                }
            }.subscribe {
                // A null match is an empty Optional, so the data is a VrrTicket whenever present.
                @Suppress("UNCHECKED_CAST")
                state.value = it as State<VrrTicket>
            }
        }
    }
}
