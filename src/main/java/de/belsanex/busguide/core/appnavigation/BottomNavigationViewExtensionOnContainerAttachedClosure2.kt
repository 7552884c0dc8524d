package de.belsanex.busguide.core.appnavigation

import m.a.a.k_2

/**
 * Forwards the attached fragment unchanged to the given callback.
 */
internal class BottomNavigationViewExtensionOnContainerAttachedClosure2(
        private val callAfterContainerShowed: (k_2) -> Unit
) : (k_2) -> Unit {
    override fun invoke(it: k_2) {
        callAfterContainerShowed(it)
    }

}
