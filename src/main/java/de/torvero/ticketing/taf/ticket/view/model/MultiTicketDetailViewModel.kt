/*
 * Finds the ticket of the current multi-ticket inside its order and exposes it as a State, with
 * the multi-ticket's name as the title. Each pipeline takes only the first multiTicketState
 * emission, so later changes to the selected multi-ticket are ignored. On startup, init loads the
 * order without a refresh. Reload loads it again with the flag set to true. Every idle purchase
 * state calls reload(false), which also refreshes the valid tickets once the lookup finishes.
 */
package de.torvero.ticketing.taf.ticket.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository

class MultiTicketDetailViewModel(
    private val ticketRepository: TicketRepository,
    private val saleRepository: SaleRepository,
    private val orderTicketRepository: OrderTicketRepository
) : RxViewModel() {

    val state = MutableLiveData<State<VrrTicket?>>()
    val titleState = MutableLiveData<String?>()

    fun reload(onlyTicket: Boolean = true) {
        launch {
            // A null orderId is passed as an empty string.
            orderTicketRepository.multiTicketState().take(1).flatMap { t ->
                ticketRepository.orderById(t.orderId.orEmpty(), true).map { s ->
                    s.mapDataIfPresent { list ->
                        list.firstOrNull {
                            // The first order entry with the same productId wins. If none matches,
                            // the state carries null.
                            it.vrrTicket?.productId == t.productId
                        }?.vrrTicket
                    }
                }
            }.subscribe {
                state.value = it

                // Valid tickets are reloaded only when the caller passed false and the lookup has
                // reached idle. A purchase-triggered reload(false) therefore refreshes both.
                if (it.isIdle && !onlyTicket)
                    ticketRepository.loadValidTickets()
            }
        }
    }

    fun select(vrrTicket: VrrTicket) {
        orderTicketRepository.selectVrrTicket(vrrTicket)
    }

    init {
        launch {
            orderTicketRepository.multiTicketState().take(1)
                .subscribe { t ->
                    titleState.value = t.name
                }
        }

        launch {
            orderTicketRepository.multiTicketState().take(1).flatMap { t ->
                // use tickets without reload
                ticketRepository.orderById(t.orderId.orEmpty(), false).map { s ->
                    s.mapDataIfPresent { list ->
                        list.firstOrNull {
                            it.vrrTicket?.productId == t.productId
                        }?.vrrTicket
                    }
                }
            }.subscribe {
                state.value = it
            }
        }

        // reload after purchase has finished
        launch {
            // The filter has no take, so every idle emission triggers another reload.
            saleRepository.purchaseState().filter { it.isIdle }.subscribe {
                reload(false)
            }
        }
    }

}
