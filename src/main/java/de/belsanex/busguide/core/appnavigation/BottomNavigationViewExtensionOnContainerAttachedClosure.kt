/*
 * The default callback for onContainerAttached; it accepts the attached fragment and does nothing.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal object BottomNavigationViewExtensionOnContainerAttachedClosure : (SupportFragment) -> Unit {
    override fun invoke(it: SupportFragment) {
        // do nothing
    }
}
