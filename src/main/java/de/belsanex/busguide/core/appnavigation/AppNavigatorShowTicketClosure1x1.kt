package de.belsanex.busguide.core.appnavigation

import android.content.Intent
import de.torvero.ticketing.amcon.sale.view.ui.AmconTicketDetailFragment
import m.a.a.HostFragment

/**
 * Opens the ticket detail with the extras of the returned intent as its arguments.
 */
internal class AppNavigatorShowTicketClosure1x1(
        private val fragment: HostFragment,
        private val data: Intent?) : () -> Unit {

    override fun invoke() {
        val detailFragment = AmconTicketDetailFragment()
        // A null intent leaves the detail fragment with null arguments.
        detailFragment.arguments = data?.extras
        fragment.start(detailFragment)
    }

}
