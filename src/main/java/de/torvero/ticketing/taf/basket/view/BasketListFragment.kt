/*
 * Shows the basket state from BasketViewModel. The adapter's quantity buttons and swipes call the
 * view model, which passes them to the repository, and the new basket comes back through the
 * observed state. The buy button asks the view model for the login state and opens the coupon step
 * either at once or after a login. The snackbar shown for an error is kept so it can be dismissed
 * when the screen is left.
 */
package de.torvero.ticketing.taf.basket.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentBasketBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import de.torvero.ticketing.taf.payment.view.ui.PaymentCouponFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The basket: its items with quantity counters (swiped away to delete), the total, the related
 * products and the way on to payment; paying needs a logged-in customer.
 */
class BasketListFragment : BaseFragment<FragmentBasketBinding>(R.layout.fragment_basket) {
    override val binding by viewBinding(FragmentBasketBinding::bind)
    private val viewModel by viewModel<BasketViewModel>()
    /**
     * Each callback gets the product of the tapped item: quantity up, quantity down, devalue up,
     * devalue down.
     */
    private val listAdapter = BasketListAdapter(
        { viewModel.increase(it) },
        { viewModel.decrease(it) },
        { viewModel.increaseDevalue(it) },
        { viewModel.decreaseDevalue(it) }
    )
    /**
     * The last error snackbar, dismissed when the screen becomes invisible.
     */
    private var snackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.shopping_cart)
            inflateMenu(R.menu.taf_basket)
            setOnMenuItemClickListener {
                // The related item is only visible while related products exist; see the
                // hasRelatedProducts observer.
                if (it.itemId == R.id.related) start(RelatedTicketListFragment())
                true
            }
        }
        binding.list.init(context, listAdapter)
        // A swipe removes the row from the adapter at once and sends its item to be deleted; the
        // adapter decides which rows may be swiped.
        ItemTouchHelper(SwipeHelperCallback(
            { position -> viewModel.delete(listAdapter.delete(position)) },
            { position -> listAdapter.isSwipeEnabled(position) }
        )).attachToRecyclerView(binding.list)
        binding.footerLayout.buy.title = getString(R.string.ticket_buy_ticket)
        binding.footerLayout.buy.setOnClickListener {
            // Login is checked on every tap. After a login started here, the coupon step is opened
            // from this fragment, not from the login screen.
            viewModel.checkSession { loggedIn ->
                if (loggedIn) start(PaymentCouponFragment())
                else start(UserLoginFragment().apply { onLoggedIn = { this@BasketListFragment.start(PaymentCouponFragment()) } })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The buy button is enabled only when the state is idle and has at least one item, so
        // paying never starts while loading, after an error or with an empty basket. Every error
        // state shows a new snackbar.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            listAdapter.loading = state.isLoading
            binding.footerLayout.buy.setState(state)
            state.data.ifPresent { listAdapter.setData(it) }
            binding.footerLayout.buy.isEnabled = state.isIdle && state.data.or(emptyList()).isNotEmpty()
            if (state is State.Error) snackbar = binding.list.showError(state.error)
        }
        // The total is the repository's text; an item list without a price shows as empty.
        viewModel.totalPrice.observe(viewLifecycleOwner) { binding.footerLayout.amount.text = it }
        viewModel.hasRelatedProducts.observe(viewLifecycleOwner) {
            binding.toolbarLayout.toolbar.menu.findItem(R.id.related).isVisible = it
        }
    }

    override fun onSupportInvisible() {
        // Dismissed here so an error from this screen does not stay over the next one.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }
}
