/*
 * Opens the detail screen for one VrrTicket from the invoked SupportFragment through
 * ticketingAction, with the first action left null.
 */
package de.belsanex.busguide.core.appnavigation

import de.belsanex.busguide.core.ticketingAction
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import de.torvero.ticketing.taf.ticket.view.ui.TafMultiTicketDetailFragment
import de.torvero.ticketing.taf.ticket.view.ui.VrrTicketDetailWebFragment

import me.yokeyword.fragmentation.SupportFragment

internal class AppNavigatorShowVrrTicketClosure(private val vrrTicket: VrrTicket) : (SupportFragment) -> Unit {

    override fun invoke(it: SupportFragment) {
        ticketingAction(
                null,
                {
                    // A multi-ticket gets TafMultiTicketDetailFragment and any other ticket the
                    // web detail fragment. Neither fragment gets the ticket as arguments.
                    it.start(when {
                        vrrTicket.isMultiTicket() -> TafMultiTicketDetailFragment()
                        else -> VrrTicketDetailWebFragment()
                    })
                }
        )
    }
}
