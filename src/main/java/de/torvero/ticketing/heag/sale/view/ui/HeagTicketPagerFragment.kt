/*
 * Shows tickets in two swipeable tabs, valid and expired, under a toolbar whose back arrow
 * triggers the activity's back handling. The state of TicketListViewModel drives the
 * pull-to-refresh spinner and an error snackbar. Both the pull gesture and the snackbar's retry
 * action call viewModel.reload().
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentOrderTabBinding
import de.torvero.ticketing.heag.sale.view.model.TicketListViewModel
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class HeagTicketPagerFragment : BaseFragment<FragmentOrderTabBinding>(R.layout.fragment_order_tab) {

    override val binding: FragmentOrderTabBinding by viewBinding(FragmentOrderTabBinding::bind)

    val viewModel: TicketListViewModel by viewModel()

    /**
     * Holds the latest error snackbar so it can be dismissed when the fragment becomes invisible.
     */
    private var snackbar: Snackbar? = null
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed. Loading turns the spinner on, while Idle and Error turn it off.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> swipeRefreshLayoutExt.showLoading(true)
                is State.Idle -> swipeRefreshLayoutExt.showLoading(false)
                is State.Error -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    Timber.e(it.error)
                    // The snackbar is anchored on the view pager, and its retry action reloads
                    // through the same path as a swipe.
                    snackbar = binding.viewPager.showErrorAndRetry(it.error) {
                        viewModel.reload()
                    }
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissing before super keeps a stale retry prompt from staying on screen after the
        // fragment is hidden.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup toolbar
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        toolbar.title = toolbar.resources.getString(R.string.ticket_my_tickets)

        // setup viewpager
        binding.viewPager.apply {
            // The adapter must be set before setupWithViewPager, because the tabs are built from
            // getCount and getPageTitle.
            adapter = TabAdapter(childFragmentManager)
            addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        }.also {
            binding.tabLayout.setupWithViewPager(it)
        }

        // swipe to refresh
        val srl = binding.swipeRefreshLayout
        // A pull gesture calls reload, and the resulting states come back through the observer
        // above.
        swipeRefreshLayoutExt.bind(srl) {
            viewModel.reload()
        }
    }

    inner class TabAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Position 0 lists valid tickets. Position 1 gets validTickets = false, so it lists the
         * expired ones.
         */
        override fun getItem(position: Int) = TicketListFragment().apply {
            validTickets = position == 0
        }

        override fun getCount() = 2

        override fun getPageTitle(position: Int): String {
            // Any position other than 0 gets the expired title, which matches getItem for the two
            // pages.
            val stringResId = if (position == 0) {
                R.string.ticket_valid_tickets
            } else {
                R.string.ticket_expired_tickets
            }
            return getString(stringResId)
        }
    }
}
