/*
 * Hosts the bike box screens in one container layout, loading BikeBoxDetailFragment as root only
 * on first creation.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.os.Bundle

import de.torvero.ticketing.R

import me.yokeyword.fragmentation.SupportActivity

class BikeBoxActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_container_activity)
        // On recreation the saved fragments are restored, so loading the root again would add a
        // second copy.
        if (savedInstanceState != null) return
        loadRootFragment(
            R.id.container,
            BikeBoxDetailFragment()
        )
    }
    companion object {
        // Request and result codes used by the bike box screens
        const val BUY_REQUEST = 964
        const val TICKET_CREATED = 965
        const val TICKET_IN_CREATION = 966
    }
}
