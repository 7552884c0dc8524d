/*
 * Shows the user's saved payment methods in a pull-to-refresh list, where tapping a row selects
 * it, the add entry opens the payment type list, and swiping a row deletes it after a confirmation
 * dialog. The view model's payments LiveData drives the screen: Loading shows the refresh spinner,
 * Idle fills the adapter, and Error shows a snackbar whose retry reloads. onViewCreated wires the
 * toolbar, refresh and swipe handling and starts the first load, while onActivityCreated attaches
 * the observer that renders each state.
 */
package de.torvero.ticketing.heag.payment.view.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.view.ui.adapter.helper.SwipeHelperCallback
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListReloadableBinding
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.view.model.PaymentListViewModel
import de.torvero.ticketing.heag.payment.view.ui.adapter.PaymentAdapter
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentListFragment : BaseFragment<FragmentListReloadableBinding>(R.layout.fragment_list_reloadable) {

    override val binding: FragmentListReloadableBinding by viewBinding(FragmentListReloadableBinding::bind)

    private val viewModel: PaymentListViewModel by viewModel()

    /**
     * The click lambdas only touch the lazily resolved view model when a row is clicked, so the
     * adapter can be built at construction time.
     */
    private val listAdapter = PaymentAdapter(
            onPaymentClick = { payment: PaymentMethodResponse -> viewModel.selectPayment(payment) },
            onAddClick = {
                start(PaymentTypeListFragment())
            })

    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()

    /**
     * Holds the latest error snackbar so it can be dismissed when the fragment becomes invisible;
     * each new error replaces it.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.payments.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> swipeRefreshLayoutExt.showLoading(true)
                is State.Idle -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    // When Idle carries no data, the adapter gets an empty list and clears its
                    // rows.
                    listAdapter.setData(it.data.or(emptyList()))
                }
                is State.Error -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    // Retry calls load again, and the result comes back through this same
                    // observer.
                    snackbar = binding.list.showErrorAndRetry(it.error) {
                        viewModel.load()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is released before the view goes away, since it outlives the view as a
        // fragment field.
        listAdapter.destroy()

        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        // Dismissing here keeps an error snackbar from staying on screen over the next fragment.
        snackbar?.dismiss()

        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarLayout.toolbar) {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            title = getString(R.string.ticket_my_payments)
            inflateMenu(R.menu.info)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.info) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.dialog_title_notice)
                        .setMessage(context.getString(R.string.swipe_to_delete))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
                // Every menu click is reported as handled, although only the info item shows the
                // swipe-to-delete hint.
                true
            }
        }

        with(swipeRefreshLayoutExt) {
            // Pull-to-refresh reloads the payments through the view model.
            bind(binding.swipeRefreshLayout) {
                viewModel.load()
            }
        }

        // Swiping an item asks for confirmation before the payment is deleted
        val itemTouchHelper = ItemTouchHelper(SwipeHelperCallback {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_notice)
                .setMessage(requireContext().getString(R.string.sure_to_delete_payment))
                .setPositiveButton(android.R.string.ok) { di, i ->
                    val it = listAdapter.removeAt(it)
                    viewModel.delete(it)
                }
                .setNegativeButton(android.R.string.cancel) { di, i ->
                    listAdapter.notifyItemChanged(it)
                }
                .show()
        })
        // init supplies the list with its adapter, and the swipe handler is then attached to that
        // list.
        itemTouchHelper.attachToRecyclerView(binding.list.init(context, listAdapter))

        viewModel.load()
    }

}
