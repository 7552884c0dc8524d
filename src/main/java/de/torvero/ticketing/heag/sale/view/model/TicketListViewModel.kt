/*
 * Shows the user's tickets by copying the repository's ticket State stream into state.
 */
package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.domain.repository.TicketRepository

/**
 * Zuständig um alle Tickets des Benutzers anzuzeigen.
 */
class TicketListViewModel(private val myProductRepository: TicketRepository) : RxViewModel() {

    val state = MutableLiveData<State<List<Ticket>>>()

    init {

        launch {

            myProductRepository
                    .tickets()
                    .subscribe(state::setValue)
        }
    }

    /**
     * New results arrive through the tickets() subscription made in init, not from this call.
     */
    fun reload() {

        myProductRepository.reload()
    }
}
