/*
 * Shows the user's tickets as two swipeable tabs, valid and expired, under a toolbar with a back
 * button, and drives loading through the shared TicketOrderViewModel. Loading starts at activity
 * creation and again on swipe-to-refresh or snackbar retry, all through viewModel.reload(). The
 * view model's state stream switches the refresh spinner on and off and, on error, shows a retry
 * snackbar that is kept so it can be dismissed once the fragment is hidden. Views are wired in
 * onViewCreated before onActivityCreated starts observing and loading.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.sale.view.model.TicketOrderViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentOrderTabBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import org.koin.androidx.viewmodel.ext.android.viewModel

class AmconTicketPagerFragment : BaseFragment<FragmentOrderTabBinding>(R.layout.fragment_order_tab) {
    override val binding by viewBinding(FragmentOrderTabBinding::bind)
    internal val viewModel by viewModel<TicketOrderViewModel>()
    /**
     * Created once per fragment instance and bound to the layout's SwipeRefreshLayout in
     * onViewCreated.
     */
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
    /**
     * Holds the most recent error snackbar, replaced on each new error, so onSupportInvisible can
     * dismiss it.
     */
    private var snackbar: Snackbar? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apply {
            // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and never touches a stale binding.
            state.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is State.Loading -> {
                        swipeRefreshLayoutExt.showLoading(true)
                    }
                    is State.Idle -> {
                        swipeRefreshLayoutExt.showLoading(false)
                    }
                    is State.Error -> {
                        swipeRefreshLayoutExt.showLoading(false)
                        // Anchored to the pager; tapping retry calls reload, which sends the state
                        // back through Loading.
                        snackbar = binding.viewPager.showErrorAndRetry(state.error) {
                            viewModel.reload()
                        }
                    }
                }
            }

        }


        // Runs after the observer is attached, so the Loading state of this first load reaches the
        // spinner.
        viewModel.reload()
    }


    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.also { toolbar ->
            toolbar.setNavigationIcon()
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            toolbar.title = toolbar.resources.getString(R.string.ticket_my_tickets)
        }

        binding.viewPager.also { vp ->
            vp.adapter = TabAdapter(childFragmentManager)
            // Forwards page swipes to the tab strip so the selected tab follows the pager.
            vp.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
            binding.tabLayout.setupWithViewPager(vp)
        }

        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) {
            viewModel.reload()
        }

    }

    // behavior 1: only the currently shown page is resumed
    inner class TabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): TicketListFragment {
            return TicketListFragment().also {
                // Position 0 lists valid tickets; position 1 gets false and lists expired ones,
                // matching the titles below.
                it.validTickets = position == 0
            }
        }

        override fun getPageTitle(position: Int): String {
            return if (position == 0) {
                getString(R.string.ticket_valid_tickets)
            } else {
                getString(R.string.ticket_expired_tickets)
            }
        }
    }
}
