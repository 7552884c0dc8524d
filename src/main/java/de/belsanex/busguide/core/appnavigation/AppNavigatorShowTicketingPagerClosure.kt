package de.belsanex.busguide.core.appnavigation

import m.a.a.k_2

/**
 * Forwards the target unchanged, so the caller's callback decides what to show.
 */
internal class AppNavigatorShowTicketingPagerClosure(private val onAttached: (k_2) -> Unit) : (k_2) -> Unit {

    override fun invoke(it: k_2) {
        onAttached(it)
    }
}
