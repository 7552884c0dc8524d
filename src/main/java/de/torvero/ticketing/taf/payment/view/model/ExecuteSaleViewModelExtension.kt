/*
 * Connects the sale view model to a payment fragment and its host activity. bind observes the
 * cancel, direct-payment and purchased-order states to show snackbars, cancel the sale or finish
 * the activity with a result code. handleSale sends a sale response one of two ways. PayPal goes
 * through Braintree: it creates a Braintree fragment, registers this object as its listener and
 * builds a payment URL from a device-data correlation id plus, when input is required, a
 * billing-agreement nonce. Any other payment type goes to viewModel.pay with callbacks that open a
 * Custom Tab or an in-app web fragment. The view stored by bind and the Braintree fragment created
 * in handleSale are shared state, so bind must run before handleSale, and onDestroy removes the
 * listener again.
 */
package de.torvero.ticketing.taf.payment.view.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.github.ajalt.timberkt.d
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.core.error.model.TafServerError
import de.torvero.ticketing.taf.payment.domain.model.OrderStatus
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import de.torvero.ticketing.taf.payment.view.ui.TicketPaymentWebFragment
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import me.yokeyword.fragmentation.SupportFragment
import org.json.JSONObject

/**
 * Receives Braintree cancel and error callbacks once handleSale has registered it on a Braintree
 * fragment.
 */
class ExecuteSaleViewModelExtension(
    private val viewModel: ExecuteSaleViewModel
) : BraintreeCancelListener, BraintreeErrorListener {

    /**
     * Stays null until handleSale sees a PayPal response, and is replaced on each later one;
     * correlationId and nonce both read it.
     */
    private var braintreeFragment: BraintreeFragment? = null

    /**
     * Holds only the latest snackbar, because each new message overwrites it, so Loading states
     * and onPause dismiss just that one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Set by bind; handleSale errors and onError show their messages here, so nothing is shown
     * before bind or with a null view.
     */
    private var view: View? = null

    /**
     * The observers follow the fragment's view lifecycle; isDevalue stops the purchased-order
     * observer from finishing the activity, including on a timeout.
     */
    fun bind(fragment: SupportFragment, view: View?, isDevalue: Boolean = false) {
        this.view = view
        viewModel.cancel.observe(fragment.viewLifecycleOwner) { state ->
            d { "cancel $state" }
            if (state is State.Error) {
                this.snackbar = view?.showError(state.error)
            }
        }

        // A successful response triggers loadPurchasedOrder, whose result reaches the
        // purchasedState observer below; a failed status or an error calls cancelAndRest instead.
        viewModel.directPaymentState.observe(fragment.viewLifecycleOwner) { state ->
            d { "directPaymentState $state" }
            when (state) {
                is State.Loading -> snackbar?.dismiss()
                is State.Idle -> {
                    state.data.ifPresent { response ->
                        if (response.status) {
                            this.snackbar = view?.showMessage(response.paymentMessage)
                            viewModel.loadPurchasedOrder()
                        } else {
                            this.snackbar = view?.showError(response.paymentMessage)
                            viewModel.cancelAndRest()
                        }
                    }
                }
                is State.Error -> {
                    this.snackbar = view?.showError(state.error)
                    viewModel.cancelAndRest()
                }
            }
        }

        viewModel.purchasedState.observe(fragment.viewLifecycleOwner) { state ->
            d { "purchasedState $state" }
            when (state) {
                is State.Idle -> {
                    // Absent data or devalue mode leaves the screen untouched.
                    if (state.data.isPresent && !isDevalue) {
                        val tickets = state.data.get()
                        // Any count but one finishes with RESULT_OK, for example zero or three
                        // tickets; only a single ticket is inspected further.
                        if (tickets.size != 1) {
                            fragment.activity?.setResult(Activity.RESULT_OK)
                            fragment.activity?.finish()
                        } else {
                            val orderTicket = tickets.first()
                            viewModel.select(orderTicket)
                            // The vrr ticket is checked before the bike box ticket; when both are
                            // null, nothing happens.
                            val vrr = orderTicket.vrrTicket
                            if (vrr != null) {
                                if (vrr.status?.status == OrderStatus.FINISHED) {
                                    // Result codes tell the calling activity which kind of ticket was bought
                                    val result = if (vrr.isMultiTicket()) 869 else 865
                                    fragment.activity?.setResult(result)
                                    fragment.activity?.finish()
                                } else {
                                    // A missing status text shows an empty message.
                                    this.snackbar = view?.showError(vrr.status?.text ?: "")
                                    viewModel.cancel()
                                }
                            } else {
                                val bbt = orderTicket.bikeBoxTicket
                                if (bbt != null) {
                                    if (bbt.status?.status == OrderStatus.FINISHED) {
                                        fragment.activity?.setResult(965)
                                        fragment.activity?.finish()
                                    } else {
                                        this.snackbar = view?.showError(bbt.status?.text ?: "")
                                        viewModel.cancel()
                                    }
                                }
                            }
                        }
                    }
                }
                is State.Error -> {
                    // Cancels first. A timeout then finishes with 867 unless devaluing, while any
                    // other error is only shown.
                    viewModel.cancel()
                    when (state.error) {
                        is ApiException.TimeoutError -> if (!isDevalue) {
                            fragment.activity?.setResult(867)
                            fragment.activity?.finish()
                        }
                        else -> {
                            this.snackbar = view?.showError(state.error)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Turns Braintree's device-data callback into a Flowable emitting the correlation_id field of
     * the returned JSON. The emitter is never completed here, so downstream operators only see
     * values.
     */
    private fun correlationId(): Flowable<String> {
        return Flowable.create({ emitter ->
            DataCollector.collectDeviceData(
                braintreeFragment
            ) { deviceData ->
                d { "collectDeviceData: $deviceData" }
                val correlationId = JSONObject(deviceData).getString("correlation_id")
                emitter.onNext(correlationId)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * With inputRequired, the URL gets both parameters, for example requestUrl "<base>?o=1"
     * becomes "<base>?o=1&deviceData=c1&nonce=n1"; otherwise only deviceData is appended. The
     * nonce comes first and the correlation id is fetched per nonce.
     */
    private fun createPaymentUrl(response: PaymentResponse): Flowable<String> {
        return if (response.inputRequired) {
            d { "inputRequired is true, requestBillingAgreement...." }
            // Starts the PayPal billing-agreement flow now, while nonce() adds its listener only
            // when the returned Flowable is subscribed.
            PayPal.requestBillingAgreement(braintreeFragment, PayPalRequest())
            nonce().flatMap { nonce ->
                correlationId().map { deviceData ->
                    "${response.requestUrl}&deviceData=$deviceData&nonce=$nonce"
                }
            }
        } else {
            correlationId().map { deviceData ->
                "${response.requestUrl}&deviceData=$deviceData"
            }
        }
    }

    /**
     * Called for each sale state; Loading dismisses the current snackbar.
     */
    fun handleSale(state: State<PaymentResponse>, fragment: SupportFragment) {
        d { "handleSale $state" }
        when (state) {
            is State.Loading -> snackbar?.dismiss()
            is State.Idle -> {
                state.data.ifPresent { response ->
                    when (response.payment) {
                        Payment.PAYPAL -> {
                            // Must be assigned before createPaymentUrl runs, because correlationId
                            // and nonce read this field; response.additionalData is passed in as
                            // the Braintree authorization.
                            braintreeFragment =
                                BraintreeFragment.newInstance(
                                    fragment.activity,
                                    response.additionalData
                                )
                            braintreeFragment?.addListener(this@ExecuteSaleViewModelExtension)
                            viewModel.handlePayPal(createPaymentUrl(response))
                        }
                        else -> viewModel.pay(response,
                            { url ->
                                d { "openUrl -> $url" }
                                val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                                    .setNavigationBarColor(
                                        ContextCompat.getColor(
                                            fragment.requireContext(),
                                            R.color.main_color
                                        )
                                    )
                                    .build()
                                val customTabsIntent = CustomTabsIntent.Builder()
                                    .setShowTitle(true)
                                    .setColorSchemeParams(
                                        CustomTabsIntent.COLOR_SCHEME_LIGHT,
                                        colorSchemeParams
                                    ).build()

                                // Starting the tab intent with startActivityForResult lets the
                                // fragment receive a result tagged with REQUEST_CODE.
                                customTabsIntent.intent.data = Uri.parse(url)
                                fragment.startActivityForResult(
                                    customTabsIntent.intent,
                                    REQUEST_CODE
                                )
                            },
                            {
                                d { "Show TicketPaymentWebFragment -> $it" }
                                fragment.start(
                                    TicketPaymentWebFragment().apply {
                                        arguments = bundleOf("URL" to it)
                                    }
                                )
                            }
                        )
                    }
                }
            }
            is State.Error -> {
                // Copies the field before showing the error.
                val view = this.view
                this.snackbar = view?.showError(state.error)
                viewModel.cancel()
                val error = state.error
                // Only a TafServerError of type RUNNING_ORDER ends the screen, returning 871 with
                // the localized message as the ERROR_MESSAGE extra; other errors stay on screen
                // after cancel.
                if (error is TafServerError) {
                    if ("RUNNING_ORDER" == error.error.errorType) {
                        fragment.activity?.let {
                            val intent = Intent()
                            intent.putExtra("ERROR_MESSAGE", error.localizedMessage)
                            it.setResult(871, intent)
                        }
                        fragment.activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Adds a nonce listener when subscribed and emits each created nonce; with no Braintree
     * fragment nothing is registered and nothing is emitted.
     */
    private fun nonce(): Flowable<String> {
        return Flowable.create({ emitter ->
            braintreeFragment?.addListener(object : PaymentMethodNonceCreatedListener {
                override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
                    d { "onPaymentMethodNonceCreated: $paymentMethodNonce" }
                    emitter.onNext(paymentMethodNonce.nonce)
                }
            })
        }, BackpressureStrategy.LATEST)
    }

    /**
     * A Braintree cancel cancels the sale; the request code is only logged.
     */
    override fun onCancel(requestCode: Int) {
        d { "onCancel requestCode: $requestCode" }
        viewModel.cancel()
    }

    /**
     * Unregisters this listener from the current Braintree fragment; it yields null when no PayPal
     * sale created one.
     */
    fun onDestroy(): Unit? = braintreeFragment?.removeListener(this@ExecuteSaleViewModelExtension)

    /**
     * Shows the generic error_pay text instead of the exception message, then cancels the sale.
     */
    override fun onError(error: Exception) {
        d { "onError $error" }
        this.snackbar = view?.showError(view?.context?.getString(R.string.error_pay))
        viewModel.cancel()
    }

    /**
     * Dismisses the latest snackbar so it does not outlive the paused screen.
     */
    fun onPause(): Unit? = snackbar?.dismiss()

    fun viewModel(): ExecuteSaleViewModel = viewModel

    companion object {
        /**
         * Request code for the Custom Tab launch, so the fragment can recognize that result.
         */
        const val REQUEST_CODE = 666
    }
}
