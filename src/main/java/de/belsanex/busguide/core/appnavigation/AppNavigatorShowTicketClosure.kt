/*
 * Turns a purchase result code and its optional result Intent into a user message and, after a
 * completed purchase, a move from the given SupportFragment to a ticket detail screen. The
 * navigator supplies only the context for string lookups. Result codes not listed do nothing.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Intent

import com.google.android.material.snackbar.Snackbar

import de.belsanex.busguide.R
import de.belsanex.busguide.core.ticketingAction
import de.torvero.ticketing.amcon.sale.view.ui.AmconMultiTicketDetailFragment
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketDetailFragment
import de.torvero.ticketing.taf.ticket.view.ui.TafMultiTicketDetailFragment

import me.yokeyword.fragmentation.SupportFragment

internal class AppNavigatorShowTicketClosure(private val resultCode: Int, private val showMessage: (String, duration: Int) -> Unit,
                          private val navigator: AppNavigator, private val data: Intent?) : (SupportFragment) -> Unit {

    override fun invoke(it: SupportFragment) {
        // Error and pending codes use an indefinite Snackbar, while success uses LENGTH_LONG.
        when (resultCode) {
            // no internet, time out
            867 ->
                showMessage(navigator.context.getString(R.string.payment_error_no_internet_time_out),
                        Snackbar.LENGTH_INDEFINITE)
            // ticket purchased
            865 -> {
                showMessage(navigator.context.getString(R.string.ticket_purchased_success), Snackbar.LENGTH_LONG)
                // The success message is shown before ticketingAction gets the alternative
                // actions. The last action passes the result extras as the detail fragment's
                // arguments, which are null when data is null.
                ticketingAction(
                        AppNavigatorShowTicketClosure1x1(it, data),
                        AppNavigatorShowTicketClosure1x2(it),
                        { it.start(HeagTicketDetailFragment().apply { arguments = data?.extras }) }
                )
            }
            // ticket still in creation
            866 ->
                showMessage(navigator.context.getString(R.string.ticket_purchased_in_creation),
                        Snackbar.LENGTH_INDEFINITE)
            // purchase error with message from the result data
            871 ->
                showMessage(data?.getStringExtra("ERROR_MESSAGE") ?: "", Snackbar.LENGTH_INDEFINITE)
            // multi ticket purchased
            869 -> ticketingAction(
                    {
                        // Here the success message is shown only inside the first action, and
                        // neither multi-ticket fragment gets the result extras.
                        showMessage(navigator.context.getString(R.string.ticket_purchased_success), Snackbar.LENGTH_LONG)
                        it.start(AmconMultiTicketDetailFragment())
                    },
                    { it.start(TafMultiTicketDetailFragment()) }
            )
        }
    }
}
