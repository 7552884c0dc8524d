package de.belsanex.busguide.core.appnavigation

import m.a.a.k_2

/**
 * Wraps a fixed screen so it can be pushed once the navigator passes in its target.
 */
internal class AppNavigatorShowTicketDetailFragmentClosure(private val fragment: k_2): (k_2) -> Unit {
    override fun invoke(it: k_2) {
        it.start(fragment)
    }
}
