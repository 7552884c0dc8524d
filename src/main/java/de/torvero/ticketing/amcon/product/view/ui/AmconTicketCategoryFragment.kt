/*
 * Shows either a top-level list of ticket categories or, when a category argument is present, the
 * entries inside that category. Taps at top level push a new instance of this fragment carrying
 * the chosen category, while taps inside a category go through a session check to the sale screen,
 * or to the login screen first. Data comes from the view model's observed state: loading starts
 * each time the screen becomes visible, and also on swipe or on error retry. An error snackbar is
 * kept so it can be dismissed when the screen is hidden.
 */
package de.torvero.ticketing.amcon.product.view.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.view.model.TicketCategoryViewModel
import de.torvero.ticketing.amcon.product.view.ui.adapter.TicketCategoryAdapter
import de.torvero.ticketing.amcon.sale.view.ui.AmconMultiTicketDetailFragment
import de.torvero.ticketing.amcon.sale.view.ui.PrepareSaleFragment
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListReloadableBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.kit.user.ui.UserLoginFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import solid.optional.Optional

/**
 * Screen that shows products available for a given category, or all categories if none is selected.
 */
class AmconTicketCategoryFragment :
    BaseFragment<FragmentListReloadableBinding>(R.layout.fragment_list_reloadable) {

    override val binding by viewBinding(FragmentListReloadableBinding::bind)
    private var snackbar: Snackbar? = null

    private val viewModel by viewModel<TicketCategoryViewModel>()
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
    /**
     * Null means top-level mode; the value is read from the "category" argument that the onClick
     * handler below sets.
     */
    private val category by argumentOrNull<String> { getString("category") }
    private val listAdapter = TicketCategoryAdapter(
        onClick = { category ->
            if (this.category != null) {
                // this.category is the fragment's argument, while the lambda parameter shadows it
                // and is passed on as the sale title.
                showPrepareSale(this.category, category)
            } else {
                // At top level the clicked category becomes the argument of a new instance, so the
                // same screen then lists that category's contents.
                start(
                    AmconTicketCategoryFragment().apply {
                        arguments = bundleOf("category" to category)
                    }
                )
            }
        },
        onMultiClick = { ticket ->
            if (ticket.ticket.ticketsRemaining == 0) {
                // With no tickets remaining the product's ticket text becomes the sale title;
                // otherwise the ticket goes to the view model before the detail screen is started.
                showPrepareSale(category, ticket.product?.ticketText)
            } else {
                viewModel.showMultiTicket(ticket)
                start(AmconMultiTicketDetailFragment())
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            // Falls back to the generic buy-ticket title at top level.
            title = this@AmconTicketCategoryFragment.category?:getString(R.string.ticket_buy_ticket)
        }
        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) {
            // A swipe calls reload, while becoming visible and error retry call load.
            viewModel.reload(category)
        }
        binding.list.init(context, listAdapter)
    }

    private fun showPrepareSale(category: String?, title: String?) {
        // The sale screen gets the same category and title whether the user is already logged in
        // or logs in first.
        viewModel.checkSession { loggedIn ->
            if (loggedIn) {
                start(
                    PrepareSaleFragment().apply {
                        arguments = bundleOf(
                            "category" to category,
                            "title" to title
                        )
                    }
                )
            } else {
                start(
                    UserLoginFragment().apply {
                        // the login screen itself opens the sale once the user is logged in
                        onLoggedIn = {
                            start(
                                PrepareSaleFragment().apply {
                                    arguments = bundleOf(
                                        "category" to category,
                                        "title" to title
                                    )
                                }
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    swipeRefreshLayoutExt.showLoading(true)
                }
                is State.Idle -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    // True only at top level, where each row is a category.
                    val showProducts = category == null
                    listAdapter.setData(
                        showProducts,
                        state.data.map {
                            // In category mode only the first pair's list is used; for example,
                            // data holding one pair of a category and its three tickets gives
                            // those three rows, and an empty list gives no rows.
                            if (category != null) {
                                it.firstOrNull()?.second ?: emptyList()
                            } else {
                                // At top level each pair keeps only its first element, paired with
                                // an empty Optional, so rows carry no purchased ticket.
                                it.map { category ->
                                    category.first to Optional.empty<PurchasedTicket>()
                                }
                            }
                        }.or(emptyList())
                    )
                }
                is State.Error -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    // The snackbar is kept so onSupportInvisible can dismiss it.
                    snackbar = binding.list.showErrorAndRetry(state.error) {
                        viewModel.load(category)
                    }
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Loads again each time the screen becomes visible, including on return from a pushed
        // screen.
        viewModel.load(category)
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }
}
