/*
 * Shows the available payment types and lets the user add one. The view model's list state drives
 * the adapter, the progress bar and an error snackbar. Tapping PayPalFuturePayments fetches a
 * token, starts a Braintree billing agreement and hands the resulting nonce back to the view
 * model; once PayPal is added, the screen navigates back. Tapping any other type registers it, and
 * the returned HTML opens PaymentWebViewFragment. The observers and the Braintree callbacks share
 * the Braintree fragment, the current snackbar and the awaitingToken flag.
 */
package de.torvero.ticketing.heag.payment.view.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentListBinding
import de.torvero.ticketing.heag.payment.domain.model.PaymentType
import de.torvero.ticketing.heag.payment.view.model.PaymentTypeListViewModel
import de.torvero.ticketing.heag.payment.view.ui.adapter.PaymentTypeAdapter
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrDefault
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentTypeListFragment :
    BaseFragment<FragmentListBinding>(R.layout.fragment_list), PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    override val binding by viewBinding(FragmentListBinding::bind)
    private val viewModel by viewModel<PaymentTypeListViewModel>()
    /**
     * Read from the arguments and false when missing; it is only passed on unchanged to the web
     * view screen.
     */
    private val fromPurchase by argumentOrDefault(false) { getBoolean("fromPurchase", false) }

    /**
     * The identity check sends only PayPalFuturePayments down the token and Braintree path; every
     * other type goes to addPayment and ends in the registration observer.
     */
    private val listAdapter: PaymentTypeAdapter =
        PaymentTypeAdapter { type -> if (type === PaymentType.PayPalFuturePayments) viewModel.addPayPal() else viewModel.addPayment(type) }

    /**
     * Null until the first token arrives; nonce handling passes it to DataCollector, and
     * onDestroyView detaches this listener from it.
     */
    private var braintreeFragment: BraintreeFragment ?= null
    /**
     * Holds only the most recent error snackbar, since each error overwrites the reference, so
     * only that one is dismissed when the fragment becomes invisible.
     */
    private var snackbar: Snackbar ?= null
    /**
     * Set only by a Loading emission of tokenState and cleared once an Idle token has been used.
     */
    private var awaitingToken = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.types.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // The Idle payload is optional; when it is absent, an empty list is submitted
                    // so the adapter is cleared rather than left stale.
                    listAdapter.submitList(state.data.or(emptyList()))
                }

                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // showError returns the snackbar it shows, and keeping it here lets
                    // onSupportInvisible dismiss it.
                    snackbar = binding.list.showError(state.error)
                }
            }
        }
        // Each token fetched after a tap creates a new BraintreeFragment bound to the host
        // activity, registers this fragment as its listener and starts the billing agreement
        // request; a token replayed to a recreated view starts nothing. The Braintree flow needs
        // the activity, so the fragment must be attached when this runs.
        viewModel.tokenState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    awaitingToken = true
                    binding.toolbarLayout.loadingProgressBar.show()
                }
                is State.Idle -> if (awaitingToken) state.data.ifPresent { s ->
                    awaitingToken = false
                    braintreeFragment = BraintreeFragment.newInstance(activity as AppCompatActivity, s)
                    braintreeFragment?.addListener(this)
                    PayPal.requestBillingAgreement(
                        braintreeFragment,
                        PayPalRequest().billingAgreementDescription(getString(R.string.paypal_billing_description))
                    )
                    binding.toolbarLayout.loadingProgressBar.hide()
                }

                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(state.error)
                }
            }
        }
        viewModel.addPayPalState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // A successful PayPal addition leaves the screen the same way the toolbar's
                    // navigation button does.
                    activity?.onBackPressed()
                }

                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(state.error)
                }
            }
        }
        viewModel.registration.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    val fragment = PaymentWebViewFragment()
                    // get() expects registration data in every Idle state; the HTML and the
                    // fromPurchase flag travel under the keys HTML and fromPurchase.
                    fragment.arguments = bundleOf("HTML" to state.data.get().htmlCode, "fromPurchase" to fromPurchase)
                    start(fragment)
                }

                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    snackbar = binding.list.showError(state.error)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the view goes away, because onError and the nonce path
        // would otherwise run against a destroyed binding.
        braintreeFragment?.removeListener(this)
        super.onDestroyView()
    }

    /**
     * Braintree reports failures here, and they are shown the same way as view model errors.
     */
    override fun onError(error: Exception) {
        binding.toolbarLayout.loadingProgressBar.hide()
        snackbar = binding.list.showError(error)
    }

    /**
     * Device data is collected through the same braintreeFragment that started the request, so the
     * field must still be set when this fires.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // The nonce is handed on together with the collected device data
        DataCollector.collectDeviceData(braintreeFragment) { viewModel.handleNonce(paymentMethodNonce.nonce, it) }
    }

    override fun onSupportInvisible() {
        // Dismissing here keeps an error from the list staying on screen after another fragment
        // covers this one.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarLayout.toolbar) {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.ticket_title_add_payment)
        // The adapter is attached once per view; the list observer can fill it later.
        binding.list.init(context, listAdapter)
    }
}
