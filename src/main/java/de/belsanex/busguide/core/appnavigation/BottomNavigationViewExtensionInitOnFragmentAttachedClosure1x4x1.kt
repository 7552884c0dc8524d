/*
 * Shows a fragment's settings; once something attaches to its parent manager, shows app settings
 * on it and ends the extension's loading state.
 */
package de.belsanex.busguide.core.appnavigation

import me.yokeyword.fragmentation.SupportFragment

internal class BottomNavigationViewExtensionInitOnFragmentAttachedClosure1x4x1(private val extension: BottomNavigationViewExtension) : (SupportFragment) -> Unit {
    override fun invoke(moreFragment: SupportFragment) {
        // The callback is registered before showSettings runs, so it is in place first.
        moreFragment.parentFragmentManager.onAttached {
            it.showAppSettings()
            extension.loading(false)
        }
        moreFragment.showSettings()
    }
}
