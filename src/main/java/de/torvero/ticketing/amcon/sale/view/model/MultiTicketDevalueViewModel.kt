package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.u

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

import i.b.e0.h.Flowables

import java.util.Date

/**
 * Drives the devalue screen: amount counter, ticket with selected date, and the devalue result.
 */
class MultiTicketDevalueViewModel(
    private val repository: MultiTicketRepository
) : RxViewModel() {

    val countState = u<Int>()
    val state = u<Pair<PurchasedTicket, Date>>()
    val devalueState = u<State<PurchasedTicket>>()

    init {
        // Clears earlier devalue input before subscribing, so the screen starts from a fresh
        // state.
        repository.resetDevalue()
        launch {
            repository.countState.subscribe {
                countState.n(it)
            }
        }
        launch {
            // Emits only after both the ticket and the date have produced a value, then on each
            // change of either.
            Flowables.combineLatest(repository.ticketState, repository.dateState).subscribe {
                state.n(it)
            }
        }
    }

    fun onDateChanged(date: Date) = repository.setDate(date)

    fun increase() = repository.increaseAmount()

    fun decrease() = repository.decreaseAmount()

    /**
     * Each call starts a new subscription; repeated taps send repeated devalue requests.
     */
    fun devalue() {
        launch {
            repository.devalue().subscribe {
                devalueState.n(it)
            }
        }
    }
}
