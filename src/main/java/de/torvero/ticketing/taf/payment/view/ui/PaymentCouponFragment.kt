/*
 * Shows the coupon step of a purchase: the chosen payment method, the order price totals and a buy
 * button, driven by two LiveData streams from PaymentCouponViewModel. onViewCreated sets up the
 * toolbar, the list, the click handlers and hands the coupon input to the view model.
 * onActivityCreated then subscribes to the selected payment, which swaps between an icon and a
 * "please select" title. It also subscribes to the validation state, which sets the buy button,
 * the list visibility and an error snackbar.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentPaymentCouponBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import de.torvero.ticketing.taf.payment.view.model.PaymentCouponViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentCouponFragment : BaseFragment<FragmentPaymentCouponBinding>(R.layout.fragment_payment_coupon) {

    override val binding by viewBinding(FragmentPaymentCouponBinding::bind)

    private val viewModel: PaymentCouponViewModel by viewModel()

    private val listAdapter = OrderPriceListAdapter()

    /**
     * Holds the most recent error snackbar so a new loading state or hiding the screen can dismiss
     * it; earlier snackbars are overwritten, not tracked.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Registering here, after onViewCreated, means the binding is already set up.
        viewModel.selectedPayment.observe(viewLifecycleOwner) {
            // Show the icon of the selected payment, otherwise ask the user to pick one
            if (it.isPresent) {
                val payment = it.get()
                binding.imageView.setContents(payment.icon)
                binding.imageView.isVisible = true
                binding.paymentTitle.isVisible = false
            } else {
                binding.paymentTitle.text = getString(R.string.please_select)
                binding.imageView.isVisible = false
                binding.paymentTitle.isVisible = true
            }
        }
        viewModel.validationState.observe(viewLifecycleOwner) {
            // The button gets every state first; the branches below then override its enabled
            // flag.
            binding.buy.setState(it)
            when (it) {
                is State.Loading -> {
                    binding.list.isVisible = false
                    // A stale error message would otherwise stay on screen while a new validation
                    // runs.
                    snackbar?.dismiss()
                    view.hideKeyboard(context)
                }
                is State.Idle -> {
                    // With no data the adapter keeps its previous totals, but the list is hidden
                    // below, so they are not shown.
                    it.data.ifPresent { orders ->
                        listAdapter.submitList(orders.totals)
                    }
                    // The price list and the buy button depend on a present order response
                    val isEnabled = it.data.isPresent
                    binding.list.isVisible = isEnabled
                    binding.buy.isEnabled = isEnabled
                }
                is State.Error -> {
                    binding.list.isVisible = false
                    binding.buy.isEnabled = false
                    view.hideKeyboard(context)
                    // showError returns the snackbar it displays, which is kept for the dismiss
                    // calls in the loading branch and onSupportInvisible.
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Keyboard and snackbar are cleared before handing off to the base class so neither stays
        // over the next screen.
        view?.hideKeyboard(context)
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.title = getString(R.string.ticket_buy_ticket)
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = listAdapter
        }
        // Stays disabled until an Idle state with a present order response arrives.
        binding.buy.isEnabled = false
        binding.buy.title = getString(R.string.ticket_check_purchase)
        binding.buy.setOnClickListener {
            start(ExecuteSaleFragment())
        }
        binding.payment.setOnClickListener {
            start(PaymentListFragment())
        }
        // The view model gets the coupon input view itself, after the list and buttons are
        // configured.
        viewModel.bind(binding.coupon)
    }
}
