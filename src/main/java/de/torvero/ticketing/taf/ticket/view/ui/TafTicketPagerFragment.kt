/*
 * Hosts two tabs of ticket lists, one for valid and one for expired tickets, in a ViewPager2 under
 * a toolbar with a back button. The tab adapter creates one list fragment per page and flags only
 * the first page as valid. The TabLayoutMediator labels the tabs by the same position rule.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.TafFragmentOrderTabBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding

class TafTicketPagerFragment : BaseFragment<TafFragmentOrderTabBinding>(R.layout.taf_fragment_order_tab) {

    override val binding by viewBinding(TafFragmentOrderTabBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            title = resources.getString(R.string.ticket_my_tickets)
        }

        binding.viewPager.apply {
            adapter = TabAdapter()
            // Position 0 gets the valid label and any other position gets the expired one, which
            // matches the IS_VALID flag set in createFragment.
            TabLayoutMediator(binding.tabLayout, this) { tab, pos -> tab.setText(getString(if (pos == 0) R.string.ticket_valid_tickets else R.string.ticket_expired_tickets)) }.attach()
        }
    }

    /**
     * Reads childFragmentManager and viewLifecycleOwner when it is constructed, so it can only be
     * created once the view exists, as it is in onViewCreated.
     */
    inner class TabAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment = TicketListFragment().apply {
            arguments = bundleOf("IS_VALID" to (position == 0))
        }
    }
}
