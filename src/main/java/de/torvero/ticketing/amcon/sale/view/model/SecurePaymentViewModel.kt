/*
 * Translates the purchased-ticket States of SecurePaymentRepository into screen signals: a loading
 * flag, navigation to a multi ticket or single ticket view, and a message text. Loading turns the
 * flag on and idle or error States turn it off; an idle State with a ticket navigates and shows
 * the success message, one without shows not-found, and an error shows its own localized message.
 */
package de.torvero.ticketing.amcon.sale.view.model

import android.content.res.Resources

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State

class SecurePaymentViewModel(
    private val resources: Resources,
    private val repository: SecurePaymentRepository
) : RxViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    /**
     * Carries no ticket; with SecurePaymentRepositoryImpl the multi ticket has already been passed
     * to multiTicketRepository.select before this fires.
     */
    val showMultiTicketState = MutableLiveData<Unit>()
    val showTicketState = MutableLiveData<PurchasedTicket>()
    val showMessageState = MutableLiveData<String>()

    init {
        launch {
            repository.purchasedTicket().subscribe { state ->
                when (state) {
                    is State.Loading -> showLoading(true)
                    is State.Idle -> {
                        showLoading(false)
                        if (state.data.isPresent) {
                            val ticket = state.data.get()
                            if (ticket.ticket.isMultiTicket) {
                                showMultiTicketState.setValue(Unit)
                            } else {
                                showTicketState.setValue(ticket)
                            }
                            showMessage(R.string.ticket_purchased_success)
                        } else {
                            showMessage(R.string.ticket_error_purchased_tickets_not_found)
                        }
                    }
                    is State.Error -> {
                        showLoading(false)
                        // For errors built by SecurePaymentRepositoryImpl.toError this is the
                        // localized string resource text.
                        showMessageState.setValue(state.error.localizedMessage)
                    }
                }
            }
        }
    }

    private fun showLoading(loading: Boolean) = loadingState.setValue(loading)

    private fun showMessage(@StringRes stringId: Int) =
        showMessageState.setValue(resources.getString(stringId))
}
