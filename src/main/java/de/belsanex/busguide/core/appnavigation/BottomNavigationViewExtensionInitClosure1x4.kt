/*
 * A fragment lifecycle callback that init registers on the activity's fragment manager when the
 * bar is rebuilt over an existing selection. It ignores every attach except the current "more"
 * container. It then unregisters itself and calls selectTab("more") with
 * BottomNavigationViewExtensionInitOnFragmentAttachedClosure1x4x1 as callAfter.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.belsanex.busguide.core.ContainerFragment

class BottomNavigationViewExtensionInitClosure1x4 internal constructor(
    private val extension: BottomNavigationViewExtension
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(
        fm: FragmentManager,
        f: Fragment,
        context: Context
    ) {
        super.onFragmentAttached(fm, f, context)

        // When the map has no "more" entry, the callback returns and stays registered.
        val moreFragment =
                extension.map[extension.viewRepository.getTabItemId("more")] as ContainerFragment?
                        ?: return

        if (moreFragment != f) return


        // unregister this callback
        extension.activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)

        // select the more tab once its fragment is attached
        extension.selectTab("more", BottomNavigationViewExtensionInitOnFragmentAttachedClosure1x4x1(extension))

    }
}
