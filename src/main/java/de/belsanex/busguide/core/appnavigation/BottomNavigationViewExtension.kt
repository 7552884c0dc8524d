package de.belsanex.busguide.core.appnavigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import m.a.a.k_2

/**
 * One-shot listener: the first fragment attached anywhere under this manager unregisters it, even
 * when it is not a k_2, in which case onAttached never runs.
 */
internal fun FragmentManager.onAttached(onAttached: (k_2) -> Unit) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)

            unregisterFragmentLifecycleCallbacks(this)

            if (f is k_2) {
                onAttached(f)
            }
        }

    }, false)
}
