/*
 * Deferred action that opens an Amcon ticket detail screen on the captured fragment and passes the
 * Intent's extras as arguments. Null data leaves the arguments null.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Intent
import de.torvero.ticketing.amcon.sale.view.ui.AmconTicketDetailFragment
import me.yokeyword.fragmentation.SupportFragment

internal class AppNavigatorShowTicketClosure1x1(
        private val fragment: SupportFragment,
        private val data: Intent?) : () -> Unit {

    override fun invoke() {
        val detailFragment = AmconTicketDetailFragment()
        detailFragment.arguments = data?.extras
        fragment.start(detailFragment)
    }

}
