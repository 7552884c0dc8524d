package de.belsanex.busguide.core.appnavigation

import m.a.a.k_2

/**
 * Ignores the argument it is invoked with and always passes the captured fragmentToShow instead.
 */
internal class BottomNavigationViewExtensionSelectTabClosure3x1(
        private val callAfter: (k_2) -> Unit,
        private val fragmentToShow: k_2
) : (k_2) -> Unit {
    override fun invoke(it: k_2) {
        callAfter(fragmentToShow)
    }
}
