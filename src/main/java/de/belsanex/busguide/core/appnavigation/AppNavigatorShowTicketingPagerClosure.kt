/*
 * Closure that hands the invoked SupportFragment unchanged to the onAttached callback given at
 * construction.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal class AppNavigatorShowTicketingPagerClosure(private val onAttached: (SupportFragment) -> Unit) : (SupportFragment) -> Unit {

    override fun invoke(it: SupportFragment) {
        onAttached(it)
    }
}
