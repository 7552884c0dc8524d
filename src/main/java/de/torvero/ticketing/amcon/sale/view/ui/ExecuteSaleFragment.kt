/*
 * Shows the shopping cart with its gross total and a buy button, then turns the outcome of the
 * purchase into an activity result code. Cart data and purchase state come from
 * TicketCheckPurchaseViewModel as observed streams. The button starts the purchase, and each Idle
 * or Error state it reports either finishes the host activity or shows a snackbar. While an error
 * snackbar is visible, back navigation returns to PrepareSaleFragment instead of leaving the
 * activity.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.paymentNeedVerify
import de.torvero.ticketing.amcon.sale.view.model.TicketCheckPurchaseViewModel
import de.torvero.ticketing.amcon.sale.view.ui.adapter.ShoppingCartAdapter
import de.torvero.ticketing.amcon.sale.view.ui.util.isCreation
import de.torvero.ticketing.amcon.sale.view.ui.util.toPrice
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentExecuteSaleBinding
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExecuteSaleFragment : BaseFragment<FragmentExecuteSaleBinding>(R.layout.fragment_execute_sale) {
    override val binding: FragmentExecuteSaleBinding by viewBinding(FragmentExecuteSaleBinding::bind)
    private val viewModel by viewModel<TicketCheckPurchaseViewModel>()
    /**
     * Clicking a URL in the cart list opens it through openUrl with the fragment's current
     * context.
     */
    private val listAdapter = ShoppingCartAdapter { url -> openUrl(url, context) }
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) {
            listAdapter.setData(it)
            // The second part of the state pair carries the total in cents, and toPrice formats it
            // for the footer.
            binding.footerLayout.amount.text = it.second.totalBruttoInCents.toPrice()
        }
        viewModel.purchaseState.observe(viewLifecycleOwner) { state ->
            binding.footerLayout.buy.setState(state)
            if (state is State.Idle) {
                // Disabling the button on Idle blocks a second purchase; if Idle carries no data,
                // nothing else happens and the button stays disabled.
                binding.footerLayout.buy.isEnabled = false
                state.data.ifPresent {
                    // Result codes tell the hosting activity how the purchase ended
                    val type = when {
                        it.ticket.isCreation() -> {
                            activity?.setResult(866)
                            activity?.finish()
                            return@ifPresent
                        }
                        // A status other than Created keeps the user on this screen with an error
                        // snackbar, which also changes what the back button does.
                        OrderStatus.Created != it.ticket.status -> {
                            snackbar = binding.list.showError(getString(R.string.ticket_purchase_error))
                            return@ifPresent
                        }
                        it.paymentNeedVerify() -> {
                            activity?.setResult(870)
                            activity?.finish()
                            return@ifPresent
                        }
                        it.ticket.isMultiTicket -> 869
                        else -> 865
                    }
                    // Only the 869 and 865 results carry the ticket, under the key "ticket"; the
                    // other results finish without extras.
                    activity?.apply {
                        setResult(type, Intent().apply { putExtras(bundleOf("ticket" to it)) })
                    }
                    activity?.finish()
                }
            } else if (state is State.Error) {
                binding.footerLayout.buy.isEnabled = false
                // A timeout finishes the activity with 867. Any other error shows a snackbar whose
                // retry pops back to PrepareSaleFragment.
                if (state.error is ApiException.TimeoutError) {
                    activity?.setResult(867)
                    activity?.finish()
                } else {
                    snackbar = binding.list.showErrorAndRetry(state.error) { popTo(PrepareSaleFragment::class.java, false) }
                }
            }
        }
        // A verification URL emitted by the view model is opened straight away.
        viewModel.verifyUrlState.observe(viewLifecycleOwner) { openUrl(it, context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarLayout.toolbar) {
            setNavigationIcon()
            setNavigationOnClickListener { onBackPressed() }
            title = getString(R.string.ticket_buy_ticket)
        }
        // The root view needs focus so that its key listener receives the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
        binding.progressBar.hide()
        binding.list.init(context, listAdapter)
        binding.footerLayout.buy.background = ContextCompat.getDrawable(requireContext(), R.drawable.purchase_state)
        // The view model receives the fragment itself when the purchase starts.
        binding.footerLayout.buy.setOnClickListener { viewModel.executePurchase(this) }
        binding.footerLayout.buy.title = getString(R.string.ticket_execute_purchase)
    }

    private fun onBackPressed() {
        // A visible snackbar means a purchase error was shown, so back returns to the preparation
        // step.
        if (snackbar?.isShown == true) {
            popTo(PrepareSaleFragment::class.java, false)
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onSupportInvisible() {
        // The snackbar is dismissed when the fragment becomes invisible, so it does not stay on
        // screen and isShown no longer redirects back navigation.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }
}
