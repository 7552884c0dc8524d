package de.belsanex.busguide.core.appnavigation

import de.torvero.ticketing.taf.ticket.view.ui.VrrTicketDetailWebFragment
import m.a.a.HostFragment

/**
 * Starts the web ticket detail on the given host fragment without passing any arguments.
 */
internal class AppNavigatorShowTicketClosure1x2(private val fragment: HostFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(VrrTicketDetailWebFragment())
    }

}
