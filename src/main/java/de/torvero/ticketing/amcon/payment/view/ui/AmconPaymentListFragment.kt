/*
 * Shows the user's payment methods in a pull-to-refresh list fed by the view model's payments
 * state. Loading toggles the spinner on, Idle fills the adapter, and Error shows a snackbar whose
 * retry calls load() again, as pull-to-refresh does. Swiping a row removes it from the adapter and
 * passes the removed item to the view model for deletion. Tapping a row selects that payment in
 * the view model.
 */
package de.torvero.ticketing.amcon.payment.view.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.view.model.PaymentListViewModel
import de.torvero.ticketing.amcon.payment.view.ui.adapter.PaymentAdapter
import de.torvero.ticketing.amcon.payment.view.ui.adapter.helper.SwipeHelperCallback
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListReloadableBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import org.koin.androidx.viewmodel.ext.android.viewModel

class AmconPaymentListFragment :
        BaseFragment<FragmentListReloadableBinding>(R.layout.fragment_list_reloadable) {

    override val binding: FragmentListReloadableBinding by viewBinding(FragmentListReloadableBinding::bind)

    private val viewModel: PaymentListViewModel by viewModel()

    /**
     * Held so the error snackbar can be dismissed when the fragment becomes invisible; each new
     * error replaces the reference.
     */
    private var snackbar: Snackbar? = null

    /**
     * The first callback gets the tapped item; the second opens PaymentTypeListFragment.
     */
    private val listAdapter = PaymentAdapter(::showPayment,
            { start(PaymentTypeListFragment()) })

    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.payments
                .observe(viewLifecycleOwner) { state ->

                    when (state) {

                        is State.Loading -> swipeRefreshLayoutExt.showLoading(true)

                        is State.Idle -> {
                            swipeRefreshLayoutExt.showLoading(false)
                            // When the state carries no data, the list is set to empty rather than
                            // keeping the old rows.
                            listAdapter.setData(state.data.or(emptyList()))
                        }

                        is State.Error -> {
                            swipeRefreshLayoutExt.showLoading(false)
                            // Retry reloads, and the result comes back through this same observer.
                            snackbar = binding.list.showErrorAndRetry(state.error) { viewModel.load() }
                        }
                    }
                }
    }

    override fun onDestroyView() {
        // The adapter is released before the view is torn down.
        listAdapter.destroy()
        super.onDestroyView()
    }

    /**
     * Dismissing here keeps a stale error snackbar from staying on screen while another fragment
     * is shown.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            setTitle(getString(R.string.ticket_my_payments))

        }

        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { viewModel.load() }

        // swiping an item away removes it from the list and deletes the payment method
        ItemTouchHelper(SwipeHelperCallback { position ->
            val adapter = listAdapter.removeAt(position)
            // The row disappears at once, and the item returned by removeAt is what gets deleted.
            viewModel.delete(adapter)
        })
                .attachToRecyclerView(binding.list.init(context, listAdapter))

        // Starts the first fetch, whose states reach the observer registered in onActivityCreated.
        viewModel.load()
    }

    private fun showPayment(item: PaymentMethodResponse) {
        viewModel.selectPayment(item)
    }

}
