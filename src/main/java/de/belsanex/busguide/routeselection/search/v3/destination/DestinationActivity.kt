package de.belsanex.busguide.routeselection.search.v3.destination

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity

import me.yokeyword.fragmentation.SupportFragment

class DestinationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_container)

        (application as AppController).rootComponent.inject(this)
        if (savedInstanceState != null) return

        val fragment = BaseMainFragment()
        loadRootFragment(R.id.container, fragment)
        // The callback removes itself on the first attach it sees, so only that fragment is
        // checked; if it is not a SupportFragment, the detail fragment is never loaded.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)

                if (f is SupportFragment)
                    // The detail screen goes into the root fragment's own container, so it can
                    // only be loaded after that fragment is attached.
                    fragment.loadRootFragment(R.id.container, DestinationDetailFragment())
            }
        }, false)
    }
}
