/*
 * Hosts a two-tab pager for a ride's intermediate stations: the first page is the station list and
 * the second is a map. The FROM_RADAR flag comes from this fragment's arguments and is false when
 * absent. It is passed to the list page together with a flag that hides that page's own toolbar,
 * because this fragment shows one. onViewCreated injects dependencies, sets the toolbar title,
 * installs the adapter and links the tab layout to the pager, so tab titles and selection follow
 * the page.
 */
package de.belsanex.busguide.departure

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentIntermediateStationTabBinding
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment
import de.torvero.ticketing.kit.core.ui.argumentOrDefault
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class IntermediateStationListForRideViewPagerFragment :
    BaseFragment<FragmentIntermediateStationTabBinding>(R.layout.fragment_intermediate_station_tab) {

    override val binding by viewBinding { FragmentIntermediateStationTabBinding.bind(it) }

    private val fromRadar by argumentOrDefault(false) { getBoolean(FROM_RADAR) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_intermediate_station), this)

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        binding.viewPager.adapter = IntermediateStationTabAdapter(childFragmentManager)

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private inner class IntermediateStationTabAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 yields the list and every other position yields the map; with a count of
            // 2, that other position is 1.
            if (position == 0) {
                val f = IntermediateStationListForRideFragment()
                f.arguments = Bundle().apply {
                    putBoolean("TAG_HIDE_TOOLBAR", true)
                    putBoolean("HIDE_SHOW_RADAR", fromRadar)
                }
                return f
            }
            return IntermediateStationMapFragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles follow the same split as getItem, so tab 0 reads as the list and tab 1 as the
            // map.
            return if (position == 0) getString(R.string.title_list) else getString(R.string.title_map)
        }
    }

    companion object {
        const val FROM_RADAR = "FROM_RADAR"
    }
}
