/*
 * Reacts to order-ticket states from the payment flow: an idle state carrying a ticket opens the
 * matching detail screen on the given fragment, and an error state shows a long snackbar in the
 * activity's container. Other states, and idle states without data, do nothing.
 */
package de.belsanex.busguide.core

import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import de.torvero.ticketing.taf.ticket.view.ui.BikeBoxTicketDetailFragment
import de.torvero.ticketing.taf.ticket.view.ui.TafMultiTicketDetailFragment
import de.torvero.ticketing.taf.ticket.view.ui.VrrTicketDetailWebFragment
import timber.log.Timber
import me.yokeyword.fragmentation.SupportFragment

internal class PaymentStateHandler(
    private val activity: MainActivity,
    private val fragment: SupportFragment
) : (State<OrderTicket>) -> Unit {
    override fun invoke(state: State<OrderTicket>) {
        // Building the log string is skipped when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d("tafSecurePaymentViewModel $state")
        }

        when (state) {
            is State.Idle -> state.data.ifPresent { ticket ->
                showTicketFragment(fragment, ticket)
            }
            is State.Error -> {
                // A null error message yields an empty snackbar text.
                Snackbar.make(activity.binding.container, state.error.message
                        ?: "", Snackbar.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    private fun showTicketFragment(
        fragment: SupportFragment,
        ticket: OrderTicket
    ) {
        // VRR tickets win: a ticket with both fields set never reaches the bike box branch, and
        // one with neither opens nothing.
        when {
            ticket.vrrTicket != null -> when {
                ticket.vrrTicket!!.isMultiTicket() -> fragment.start(TafMultiTicketDetailFragment())
                else -> fragment.start(VrrTicketDetailWebFragment())
            }
            ticket.bikeBoxTicket != null -> fragment.start(BikeBoxTicketDetailFragment())
        }
    }
}
