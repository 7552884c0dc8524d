/*
 * Shows the available payment types and handles a tap in one of two ways: a separate entry screen,
 * or a Braintree PayPal billing agreement flow for PayPal. The view model exposes three observed
 * states: the type list, a client token, and the result of adding PayPal. Tapping PayPal calls
 * addPayPal, and when tokenState then delivers a token, a BraintreeFragment is built with this
 * fragment as listener and a billing agreement is requested. The resulting nonce and collected
 * device data go back to the view model, and a successful add closes the screen.
 */
package de.torvero.ticketing.amcon.payment.view.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.google.android.material.snackbar.Snackbar

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.util.isPayPal
import de.torvero.ticketing.amcon.payment.view.model.PaymentTypeListViewModel
import de.torvero.ticketing.amcon.payment.view.ui.adapter.PaymentTypeAdapter
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentTypeListFragment : BaseFragment<FragmentListBinding>(R.layout.fragment_list), PaymentMethodNonceCreatedListener,
    BraintreeErrorListener {

    //<editor-fold desc="Fragment">

    override val binding: FragmentListBinding by viewBinding(FragmentListBinding::bind)

    //endregion
    //<editor-fold desc="Fields">

    private val viewModel: PaymentTypeListViewModel by viewModel()

    /**
     * Row click handler. PayPal entries go through the view model, and every other type opens
     * AddPaymentFragment with the chosen type stored under the "type" key.
     */
    private val listAdapter = PaymentTypeAdapter {
        if (it.isPayPal()) {
            viewModel.addPayPal()
        } else {
            start(AddPaymentFragment().apply {
                arguments = bundleOf("type" to it)
            })
        }
    }

    private var braintreeFragment: BraintreeFragment? = null
    private var snackbar: Snackbar? = null
    /**
     * Set on a Loading token state and cleared once a token is used, so an Idle token that arrives
     * without a preceding Loading starts no second PayPal request. This covers a value redelivered
     * to a new observer.
     */
    private var awaitingToken = false

    //endregion

    //<editor-fold desc="Fragment">

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_title_add_payment)

        binding.list.init(context, listAdapter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.types.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // A missing data value is shown as an empty list rather than keeping the old
                    // rows.
                    listAdapter.submitList(it.data.or(emptyList()))
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
        viewModel.tokenState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    awaitingToken = true
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    // Only the first token after a Loading is used, and an Idle state without data
                    // leaves the flag set.
                    if (awaitingToken) it.data.ifPresent { token ->
                        awaitingToken = false
                        // The host activity must be an AppCompatActivity for this cast. The
                        // listener is added before the request so the result reaches
                        // onPaymentMethodNonceCreated or onError.
                        braintreeFragment = BraintreeFragment.newInstance(activity as AppCompatActivity, token)
                        braintreeFragment?.addListener(this)
                        PayPal.requestBillingAgreement(braintreeFragment, PayPalRequest())
                        binding.toolbarLayout.loadingProgressBar.hide()
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
        viewModel.addPayPalState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // Adding PayPal succeeded, so the screen closes through back navigation.
                    activity?.onBackPressed()
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(it.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Only the most recent error snackbar is held, and it is dismissed when this fragment
        // stops being visible.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onDestroyView() {
        // Unregisters from Braintree so no callback touches the binding after the view is
        // destroyed.
        braintreeFragment?.removeListener(this)
        super.onDestroyView()
    }

    //endregion
    //<editor-fold desc="Interface Implementation">

    override fun onError(error: java.lang.Exception) {
        // Braintree errors are shown in the same way as view model errors.
        binding.toolbarLayout.loadingProgressBar.hide()
        snackbar = binding.list.showError(error)
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // Device data is collected through the same BraintreeFragment, then passed to handleNonce
        // together with the nonce string.
        DataCollector.collectDeviceData(braintreeFragment) {
            viewModel.handleNonce(paymentMethodNonce.nonce, it)
        }
    }

    //endregion
}
