/*
 * Passes the attached fragment unchanged to the wrapped callback; onContainerAttached registers it
 * through FragmentManager.onAttached.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal class BottomNavigationViewExtensionOnContainerAttachedClosure2(
        private val callAfterContainerShowed: (SupportFragment) -> Unit
) : (SupportFragment) -> Unit {
    override fun invoke(it: SupportFragment) {
        callAfterContainerShowed(it)
    }

}
