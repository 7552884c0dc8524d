/*
 * Shows a reloadable list of payment methods fed by PaymentListViewModel, whose state LiveData
 * drives the refresh spinner, the list contents and an error snackbar. Swipe-to-refresh and the
 * snackbar's retry both call reload, and the result comes back through the same state observer.
 * Tapping an item passes it to selectPayment with two callbacks: one opens a login screen and
 * selects the item again after login, the other navigates back.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListReloadableBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import de.torvero.ticketing.taf.payment.view.model.PaymentListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentListFragment : BaseFragment<FragmentListReloadableBinding>(
    R.layout.fragment_list_reloadable
) {
    override val binding: FragmentListReloadableBinding by viewBinding(FragmentListReloadableBinding::bind)
    private val viewModel: PaymentListViewModel by viewModel()
    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()
    /**
     * The first lambda starts a delayed transition on the list so adapter changes animate; the
     * second handles item taps.
     */
    private val listAdapter = PaymentListAdapter(
        { TransitionManager.beginDelayedTransition(binding.list) },
        { item ->
            viewModel.selectPayment(
                item,
                {
                    // Login is required first; select the payment again once logged in
                    val fragment = UserLoginFragment()
                    // After login, select again without callbacks, then close the login screen
                    // through its own activity.
                    fragment.onLoggedIn = {
                        viewModel.selectPayment(item)
                        fragment.activity?.onBackPressed()
                    }
                    start(fragment)
                },
                {
                    activity?.onBackPressed()
                })
        })
    /**
     * Kept only so onSupportInvisible can dismiss the error snackbar.
     */
    private var snackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            setTitle(getString(R.string.title_payment_methods))
        }

        binding.list.init(context = context, listAdapter = listAdapter)
        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { viewModel.reload() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is State.Loading) {
                swipeRefreshLayoutExt.showLoading(true)
            } else if (it is State.Idle) {
                swipeRefreshLayoutExt.showLoading(false)
                // Missing data falls back to an empty list, which clears the adapter.
                listAdapter.setData(it.data.or(listOf()))
            } else if (it is State.Error) {
                swipeRefreshLayoutExt.showLoading(false)
                // Retry reloads, and the new state arrives through this observer.
                snackbar = binding.list.showErrorAndRetry(it.error) { viewModel.reload() }
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissed so an old error does not stay on screen when this fragment is hidden.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }
}
