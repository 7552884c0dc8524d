/*
 * An attach callback that ignores which fragment attached and passes the prebuilt fragmentToShow
 * to callAfter, so selectTab reports the tab it just started.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal class BottomNavigationViewExtensionSelectTabClosure3x1(
        private val callAfter: (SupportFragment) -> Unit,
        private val fragmentToShow: SupportFragment
) : (SupportFragment) -> Unit {
    override fun invoke(it: SupportFragment) {
        callAfter(fragmentToShow)
    }
}
