/*
 * The default callAfter for selectTab; the fragment that is reached is ignored.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal object BottomNavigationViewExtensionSelectTabClosure : Function1<SupportFragment, Unit> {
    override fun invoke(it: SupportFragment) {
        // do nothing
    }

}
