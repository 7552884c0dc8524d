/*
 * Shows whether the build is a test version and requests the invoice mail for a ticket, reporting
 * progress through a callback.
 */
package de.torvero.ticketing.heag.sale.view.model

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.repository.SupportRepository

/**
 * Zuständig für den Detailviewmodel der Tickets.
 */
class TicketDetailViewModel(
        debug: Boolean, private val repository: SupportRepository) : RxViewModel() {

    val testVersion = MutableLiveData<Boolean>()

    init {

        testVersion.value = debug
    }

    /**
     * Every State of the request reaches render; a second call sends a second mail request.
     */
    fun sendInvoiceMail(ticketId: String, render: (State<Unit>) -> Unit) {

        launch {

            repository
                    .sendInvoiceMail(ticketId)
                    .subscribe(render)

        }
    }
}
