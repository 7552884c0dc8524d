/*
 * Lets the user pick a ticket product from a swipeable pager of highlighted products, with a list
 * of via options and a child/adult radio group that narrow the choice. Two view-model streams feed
 * the screen: the product pair and the via texts. Both streams switch the same container, loading
 * indicator and error snackbar. Changing the passenger type or tapping a via calls load again with
 * the child flag and the via. Picking a product first checks the session, routing through login if
 * needed, then records the selection and opens the next purchase step with this fragment's
 * arguments.
 */
package de.torvero.ticketing.heag.product.view.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.initPager
import de.torvero.ticketing.databinding.HeagSelectTicketFragmentBinding
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.util.requireTravellerNames
import de.torvero.ticketing.heag.product.view.model.SelectProductViewModel
import de.torvero.ticketing.heag.product.view.ui.adapter.ProductHighlightAdapter
import de.torvero.ticketing.heag.product.view.ui.adapter.ViaAdapter
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.heag.sale.view.ui.TravellerOptionFragment
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectProductFragment :
    BaseFragment<HeagSelectTicketFragmentBinding>(R.layout.heag_select_ticket_fragment) {

    /**
     * Holds the most recent error snackbar so onSupportInvisible can dismiss it; each new error
     * overwrites the reference.
     */
    private var snackbar: Snackbar? = null
    override val binding by viewBinding(HeagSelectTicketFragmentBinding::bind)
    internal val viewModel: SelectProductViewModel by viewModel()

    private val date by argumentOrNull { getSerializable("date") as? Date }
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
    private val listAdapter = ProductHighlightAdapter {
        showProduct(it)
    }
    /**
     * A tapped via reloads products for that via, passing true for the child flag only when the
     * child radio button is checked.
     */
    private val viaAdapter = ViaAdapter {
        viewModel.load(binding.passengerType.checkedRadioButtonId == R.id.child, it)
    }

    /**
     * The product is stored in the view model before navigating. Products for which
     * requireTravellerNames is true go to TravellerOptionFragment, and all others go straight to
     * CheckPurchaseFragment.
     */
    internal fun showNext(product: Product) {
        viewModel.selectProduct(product)
        val fragment = if (product.requireTravellerNames()) {
            TravellerOptionFragment()
        } else {
            CheckPurchaseFragment()
        }
        // The same arguments bundle this fragment received is handed on unchanged to the next
        // screen.
        fragment.arguments = arguments
        start(fragment)
    }

    private fun showProduct(product: Product) {
        // checkSession reports a boolean. On false, the login screen is started, and its
        // onLoggedIn callback resumes with the same product, so the user lands on the same next
        // step after logging in.
        viewModel.checkSession {
            if (it) {
                showNext(product)
            } else {
                start(UserLoginFragment().apply {
                    onLoggedIn = {
                        showNext(product)
                    }
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    binding.container.visibility = View.GONE
                    swipeRefreshLayoutExt.showLoading(true)
                }
                is State.Idle -> {
                    binding.container.visibility = View.VISIBLE
                    swipeRefreshLayoutExt.showLoading(false)
                    // The pair's first list fills the pager and header, while the second list is
                    // only counted for the other-tickets label. When no data is present, the views
                    // keep their previous content.
                    state.data.ifPresent { pair ->
                        listAdapter.setData(pair.first)
                        binding.productHeader.visibility =
                            if (pair.first.isEmpty()) View.GONE else View.VISIBLE
                        binding.otherTickets.visibility =
                            if (pair.second.isEmpty()) View.GONE else View.VISIBLE
                        // The count is inserted into the format string; for example, a second list
                        // with 3 entries yields the label with 3.
                        binding.otherTickets.text = String.format(
                            getString(R.string.other_rmv_tickets),
                            pair.second.size
                        )
                        // Hidden when there are no highlighted products, because its click handler
                        // reads a product at the current pager position.
                        binding.showShoppingCart.visibility =
                            if (pair.first.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                is State.Error -> {
                    binding.container.visibility = View.GONE
                    swipeRefreshLayoutExt.showLoading(false)
                    snackbar = view?.showErrorAndRetry(state.error) {
                        viewModel.reload()
                    }
                }
            }
        }
        // This stream toggles the same container and loading indicator as the product stream, so
        // whichever stream emits last decides what is visible.
        viewModel.viaTexts.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    binding.container.visibility = View.GONE
                    swipeRefreshLayoutExt.showLoading(true)
                }
                is State.Idle -> {
                    binding.container.visibility = View.VISIBLE
                    swipeRefreshLayoutExt.showLoading(false)
                    state.data.ifPresent { list ->
                        viaAdapter.setData(list)
                        binding.viaHeader.visibility =
                            if (list.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                is State.Error -> {
                    binding.container.visibility = View.GONE
                    swipeRefreshLayoutExt.showLoading(false)
                    snackbar = view?.showErrorAndRetry(state.error) {
                        viewModel.reload()
                    }
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismisses a still-visible error snackbar before the screen is hidden so it does not
        // linger over the next screen.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            title = getString(R.string.select_ticket)
        }

        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) {
            viewModel.reload()
        }
        binding.viaList.adapter = viaAdapter
        // Reloads with the new passenger type and the currently selected via, falling back to an
        // empty string when no via is selected.
        binding.passengerType.setOnCheckedChangeListener { _, _ ->
            viewModel.load(
                binding.passengerType.checkedRadioButtonId == R.id.child,
                viaAdapter.selected.or("")
            )
        }
        binding.viewPager.apply {
            initPager()
            adapter = listAdapter
        }
        // tabs are left without text or icon
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->

        }.attach()
        binding.otherTickets.setOnClickListener {
            // Opens the full product list, forwarding this fragment's arguments.
            start(ProductListFragment().apply {
                arguments = this@SelectProductFragment.arguments
            })
        }
        binding.showShoppingCart.setOnClickListener {
            // Takes the product at the pager's current item and runs it through the same session
            // check as a tap on a pager item.
            showProduct(listAdapter.getProduct(binding.viewPager.currentItem))
        }
    }
}
