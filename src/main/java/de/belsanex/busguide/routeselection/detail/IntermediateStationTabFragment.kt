/*
 * Hosts a list tab and a map tab in a ViewPager linked to a TabLayout. The adapter creates page 0
 * as either a route list or a station list, depending on the START_ROUTE argument, and page 1 as
 * the map fragment. Both pages are given this fragment's own arguments bundle.
 */
package de.belsanex.busguide.routeselection.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentIntermediateStationTabBinding
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class IntermediateStationTabFragment : BaseFragment<FragmentIntermediateStationTabBinding>(R.layout.fragment_intermediate_station_tab) {
    override val binding: FragmentIntermediateStationTabBinding by viewBinding(FragmentIntermediateStationTabBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_intermediate_station), fragment = this)
        binding.viewPager.apply {
            // Pages are added through the child fragment manager, so each page's parentFragment is
            // this fragment.
            adapter = IntermediateStationTabAdapter(childFragmentManager)
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * With this behavior only the current page reaches RESUMED. The map page's MapView therefore
     * resumes only while its tab is shown.
     */
    inner class IntermediateStationTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            // Fixed at two pages; getItem and getPageTitle treat every position other than 0 as
            // the map.
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                (if (arguments?.getBoolean(START_ROUTE) == true) IntermediateStationRouteListFragment() else IntermediateStationListFragment()).apply {
                    // apply changes this fragment's own bundle in place, adding TAG_HIDE_TOOLBAR,
                    // and the map page is handed that same bundle. If this fragment has no
                    // arguments, the page gets null.
                    arguments = this@IntermediateStationTabFragment.arguments?.apply { putBoolean("TAG_HIDE_TOOLBAR", true) }
                }
            } else {
                IntermediateStationMapFragment().apply {
                    arguments = this@IntermediateStationTabFragment.arguments
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                getString(R.string.title_list)
            } else {
                getString(R.string.title_map)
            }
        }
    }

    companion object {
        /**
         * Argument key read in getItem to pick which list fills the first tab.
         */
        const val START_ROUTE = "START_ROUTE"
    }
}
