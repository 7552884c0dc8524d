/*
 * Mirrors the ticket stream of MultiTicketRepository into state from construction onward; setValue
 * only works on the main thread, so getTicketState must emit there.
 */
package de.torvero.ticketing.amcon.sale.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.core.rx.RxViewModel

class MultiTicketDetailViewModel(
    private val repository: MultiTicketRepository
) : RxViewModel() {

    val state = MutableLiveData<PurchasedTicket>()

    init {
        launch {
            repository.getTicketState().subscribe {
                state.setValue(it)
            }
        }
    }
}
