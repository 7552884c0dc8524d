/*
 * Backs a counter screen: increase and decrease change the amount in MultiTicketRepository, and
 * its countState flows back into countState. Init resets the devalue first, so the counter starts
 * from the reset value. maxState is recomputed from ticketsRemaining on every multi-ticket
 * emission.
 */
package de.torvero.ticketing.taf.ticket.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.taf.payment.domain.model.ticketsRemaining
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.ticket.domain.MultiTicketRepository

@Suppress("MemberVisibilityCanBePrivate")
class MultiTicketDevalueCountViewModel(
    private val multiTicketRepository : MultiTicketRepository,
    private val orderTicketRepository: OrderTicketRepository
) : RxViewModel() {

    val maxState = MutableLiveData<Int?>()
    val countState = MutableLiveData<Int?>()

    fun increase() {
        multiTicketRepository.increaseAmount()
    }

    fun decrease() {
        multiTicketRepository.decreaseAmount()
    }

    init {
        multiTicketRepository.resetDevalue()

        launch {
            multiTicketRepository.countState.subscribe {
                countState.value = it
            }
        }

        launch {
            orderTicketRepository.multiTicketState().subscribe { ticket ->
                maxState.value = ticket.ticketsRemaining()
            }
        }
    }

}
