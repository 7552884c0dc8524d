/*
 * Mirrors a repository ticket stream into LiveData for a list screen. initTickets subscribes to
 * either the valid or the invalid stream and posts each State on the main thread. The load methods
 * only trigger repository fetches, whose results reach the screen through that subscription, so
 * initTickets should run first.
 */
package de.torvero.ticketing.taf.ticket.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TicketListViewModel(private val ticketRepository: TicketRepository,
                          private val orderTicketRepository: OrderTicketRepository) : RxViewModel() {
    val state = MutableLiveData<State<List<OrderTicket>>>()
    fun initTickets(isValid: Boolean) {
        launch {
            (if (isValid) ticketRepository.validTickets(true) else ticketRepository.invalidTickets())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        state.value = it
                    }
        }
    }

    fun loadInvalidTickets(loadMore: Boolean = false) {
        // A null state, meaning nothing has been emitted yet, does not count as loading, so the
        // request is sent.
        if (state.value?.isLoading == true) return
        ticketRepository.loadInvalidTickets(loadMore)
    }

    fun loadValidTickets() {
        if (state.value?.isLoading == true) return
        ticketRepository.loadValidTickets()
    }

    fun selectOrderTicket(ticket: OrderTicket) {
        orderTicketRepository.selectOrderTicket(ticket)
    }
}
