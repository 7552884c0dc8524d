package de.belsanex.busguide.core.appnavigation

import m.a.a.k_2

/**
 * Select-tab callback that does nothing with the shown fragment.
 */
internal object BottomNavigationViewExtensionSelectTabClosure : Function1<k_2, Unit> {
    override fun invoke(it: k_2) {
        // do nothing
    }

}
