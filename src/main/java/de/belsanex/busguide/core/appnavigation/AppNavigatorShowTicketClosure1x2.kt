/*
 * Deferred action that starts a new VRR web ticket detail screen on the captured fragment each
 * time it is invoked, with no arguments.
 */
package de.belsanex.busguide.core.appnavigation

import de.torvero.ticketing.taf.ticket.view.ui.VrrTicketDetailWebFragment
import me.yokeyword.fragmentation.SupportFragment

internal class AppNavigatorShowTicketClosure1x2(private val fragment: SupportFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(VrrTicketDetailWebFragment())
    }

}
