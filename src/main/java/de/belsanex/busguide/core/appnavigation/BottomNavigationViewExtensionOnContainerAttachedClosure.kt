package de.belsanex.busguide.core.appnavigation

import m.a.a.k_2

/**
 * Attach callback that does nothing, for callers with no follow-up work.
 */
internal object BottomNavigationViewExtensionOnContainerAttachedClosure : (k_2) -> Unit {
    override fun invoke(it: k_2) {
        // do nothing
    }
}
