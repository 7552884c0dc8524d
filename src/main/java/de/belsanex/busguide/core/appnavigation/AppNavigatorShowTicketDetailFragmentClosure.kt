/*
 * Closure that starts a fragment, fixed at construction, from whichever SupportFragment it is
 * invoked with.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal class AppNavigatorShowTicketDetailFragmentClosure(private val fragment: SupportFragment): (SupportFragment) -> Unit {
    override fun invoke(it: SupportFragment) {
        it.start(fragment)
    }
}
