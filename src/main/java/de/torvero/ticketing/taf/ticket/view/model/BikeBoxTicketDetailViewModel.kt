/*
 * Backs a bike box ticket detail screen. It reads the current bike box ticket state and publishes
 * an OrderTicket into state, fetching the order again when the ticket has no HTML. Renewal and
 * new-PIN requests start from that same ticket state and pass their results to a caller-supplied
 * render callback. On idle results, renewal preselects options and a new PIN reloads the ticket.
 */
package de.torvero.ticketing.taf.ticket.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.model.NewPinResponse
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository

class BikeBoxTicketDetailViewModel(
        private val bikeBoxRepository: BikeBoxRepository,
        private val ticketRepository: TicketRepository,
        private val optionRepository: BikeBoxOptionRepository,
        private val basketRepository: BasketRepository,
        private val orderTicketRepository: OrderTicketRepository
) : RxViewModel() {

    /**
     * Holds the ticket shown on screen. init writes it as idle with the cached ticket, and
     * loadTicket writes whatever state the order lookup emits.
     */
    val state = MutableLiveData<State<OrderTicket>>()

    init {
        launch {
            orderTicketRepository.bikeBoxTicketState().subscribe {
                // A null bikeBoxTicket and null or empty HTML both lead to a reload instead of
                // showing the cached ticket.
                if (it.bikeBoxTicket?.ticketHtml.isNullOrEmpty()) {
                    loadTicket()
                } else {
                    state.value = State.idle(it)
                }
            }
        }
    }

    fun loadTicket() {
        launch {
            orderTicketRepository.bikeBoxTicketState()
                    .flatMap {
                        // A missing orderId becomes an empty string, and only the first element of
                        // the lookup's data is kept.
                        ticketRepository.orderById(it.orderId.orEmpty())
                                .map { state -> state.mapDataIfPresent { it.first() } }
                    }
                    .subscribe {
                        state.value = it
                    }
        }
    }

    fun renew(render: (State<*>) -> Unit) {
        launch {
            orderTicketRepository.bikeBoxTicketState()
                    .doOnNext { basketRepository.setReorderId(it.orderId.orEmpty()) }
                    .flatMap {
                        bikeBoxRepository.loadDetails(it.bikeBoxTicket?.boxId.orEmpty())
                    }
                    .subscribe {
                        render(it)
                        // Options are selected only for idle results; loading or error states go
                        // only to render. Both values of the loaded pair are selected.
                        if (it.isIdle) {
                            it.data.ifPresent {
                                optionRepository.select(it.first)
                                optionRepository.select(it.second)
                            }
                        }
                    }
        }
    }

    fun requireNewPin(render: (State<NewPinResponse>) -> Unit) {
        launch {
            orderTicketRepository.bikeBoxTicketState()
                    .flatMap {
                        bikeBoxRepository.requireNewPin(it.orderId.orEmpty())
                    }
                    .subscribe {
                        render(it)
                        // After an idle PIN response the ticket is fetched again, so state is
                        // refreshed from the order lookup.
                        if (it.isIdle) loadTicket()
                    }
        }
    }
}
