/*
 * Drives a checkout screen: it merges three acceptance flags with order totals, pairs the order's
 * payment configuration with the basket contents, and republishes sale, cancel, purchase and
 * direct-payment states as LiveData. The checkAction relay is the shared source for both
 * totalPrice and buyButtonEnable. Many streams write to buyButtonState, so it holds whichever
 * state arrived last. executeSale only starts a purchase; the resulting PaymentResponse reaches
 * executeSale.value through the paymentState subscription made in init, and the screen then hands
 * that response to pay.
 */
package de.torvero.ticketing.taf.payment.view.model

import androidx.lifecycle.MutableLiveData

import com.jakewharton.rxrelay3.BehaviorRelay

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.rx.flatMapIfIdle
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.configuration.PaymentConfig
import de.torvero.ticketing.taf.di.BikeBoxSetting
import de.torvero.ticketing.taf.payment.domain.model.DirectPaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderPriceInfo
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.product.domain.model.Product

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables

import solid.optional.Optional

import timber.log.Timber

/**
 * showAcceptPrivacyPolicy and bikeBoxSetting are used only to seed the initial acceptance flags,
 * so a hidden disclaimer or policy starts out as already accepted.
 */
class ExecuteSaleViewModel(
    private val configurationRepository: ConfigurationRepository,
    private val basketRepository: BasketRepository,
    internal val saleRepository: SaleRepository,
    internal val validationRepository: ValidationRepository,
    private val smartRoutingSetting: SmartRoutingSetting,
    private val orderTicketRepository: OrderTicketRepository,
    showAcceptPrivacyPolicy: Boolean,
    bikeBoxSetting: BikeBoxSetting
) : RxViewModel() {
    /**
     * Because of combineLatest, this emits nothing until checkAction and an order state carrying
     * data have both emitted at least once.
     */
    val totalPrice: MutableLiveData<Pair<Triple<Boolean, Boolean, Boolean>, List<OrderPriceInfo>?>> =
        MutableLiveData()
    /**
     * Holds the payment config whose payment matches the order's payment, paired with the basket
     * items from the basket state.
     */
    val list: MutableLiveData<Pair<PaymentConfig?, List<Pair<Optional<Product>, BasketItem>>?>> =
        MutableLiveData()
    val executeSale: MutableLiveData<State<PaymentResponse>> = MutableLiveData()
    val cancel: MutableLiveData<State<*>> = MutableLiveData()
    val directPaymentState: MutableLiveData<State<DirectPaymentResponse>> = MutableLiveData()
    val purchasedState: MutableLiveData<State<List<OrderTicket>>> = MutableLiveData()
    /**
     * Fed by payment, cancel, purchased-order and direct-payment results, so the last writer among
     * these decides what the button shows.
     */
    val buyButtonState: MutableLiveData<State<*>> = MutableLiveData()
    val buyButtonEnable: MutableLiveData<Boolean> = MutableLiveData()


    // terms accepted, bike box disclaimer accepted, privacy policy accepted
    private val checkAction: BehaviorRelay<Triple<Boolean, Boolean, Boolean>> =
        BehaviorRelay.createDefault(
            Triple(
                false,
                !bikeBoxSetting.showDisclaimer,
                !showAcceptPrivacyPolicy
            )
        )

    init {

        launch {
            // Order states with empty data are filtered out, so totalPrice keeps its previous
            // totals until a populated state arrives.
            Flowables.combineLatest(
                checkAction.toFlowable(BackpressureStrategy.LATEST),
                validationRepository.orderState()
                    .filter { it.data.isPresent }
                    .map { it.data.get().totals }
            )
                .doOnError { Timber.e(it) }
                .subscribe {
                    totalPrice.value = it
                }
        }

        launch {
            // The filter lets through only order states whose payment appears in the config list,
            // so the later first() always finds a match. For example, with configs for A and B and
            // an order paid by B, the B config is emitted. An absent config list is treated as
            // empty, which blocks every order state.
            Flowables.combineLatest(
                configurationRepository.payments()
                    .flatMap { paymentConfigs ->
                        validationRepository.orderState()
                            .filter { optional ->
                                optional.data.isPresent && paymentConfigs.data.or(emptyList())
                                    .any { it.payment == optional.data.get().payment }
                            }
                            .map { optional ->
                                paymentConfigs.data.or(emptyList())
                                    .first { paymentConfig ->
                                        paymentConfig.payment == optional.data.get().payment
                                    }
                            }
                    },
                basketRepository.state
                    .filter { it.data.isPresent }
                    .map { it.data.get() }
            )
                .doOnError { Timber.e(it) }
                .subscribe {
                    list.value = it
                }
        }

        launch {
            checkAction.toFlowable(BackpressureStrategy.LATEST)
                .subscribe {
                    // Each flag defaults to false only when its prompt is shown. With the
                    // disclaimer and the policy both hidden, the start value is (false, true,
                    // true), so toggling the terms alone enables the button.
                    buyButtonEnable.value = it.first && it.second && it.third
                }
        }

        launch {
            saleRepository.paymentState()
                .subscribe { state ->
                    if (Timber.treeCount() > 0) {
                        Timber.d("paymentState $state")
                    }
                    executeSale.value = state
                    // Idle payment states are skipped here, so they never overwrite a non-idle
                    // state that another stream has already put on the button.
                    if (!state.isIdle) {
                        buyButtonState.value = state
                    }
                    if (state.isError)
                        // A failed payment resets validation so the order can be validated again.
                        validationRepository.reset()
                }
        }

        launch {
            saleRepository.canceledState()
                .subscribe { state ->
                    if (Timber.treeCount() > 0) {
                        Timber.d("canceledState $state")
                    }
                    buyButtonState.value = state
                }
        }
    }

    fun toggleTerms() {
        // The non-null assertion holds because the relay is created with a default value and
        // therefore always has a current value.
        checkAction.accept(
            checkAction.value!!.copy(
                first = !checkAction.value!!.first
            )
        )
    }

    fun toggleBikeBoxTerms() {
        checkAction.accept(
            checkAction.value!!.copy(
                second = !checkAction.value!!.second
            )
        )
    }

    fun togglePrivacyStatement() {
        checkAction.accept(
            checkAction.value!!.copy(
                third = !checkAction.value!!.third
            )
        )
    }
    /**
     * Sets all three flags to true whatever their current values are, unlike the toggles, which
     * invert a single flag.
     */
    fun acceptAll() {
        checkAction.accept(
            checkAction.value!!.copy(
                first = true,
                second = true,
                third = true
            )
        )
    }

    fun executeSale() {
        // Nothing is returned here; the outcome arrives through the paymentState subscription set
        // up in init.
        saleRepository.buy()
    }

    fun cancel() {
        launch {
            // Cancels without resetting validation, unlike cancelAndRest.
            saleRepository.cancel()
                .subscribe { state ->
                    cancel.value = state
                    buyButtonState.value = state
                }
        }
    }

    fun cancelAndRest() {
        launch {
            saleRepository.cancel()
                .flatMapIfIdle {
                    validationRepository.reset()
                    validationRepository.resetState()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    if (Timber.treeCount() > 0) {
                        Timber.d("cancelAndRest $state")
                    }
                    cancel.value = state
                    buyButtonState.value = state
                }
        }
    }

    fun loadPurchasedOrder() {
        launch {
            // An error here resets validation, the same way a failed payment does.
            saleRepository.purchasedOrder()
                .subscribe { state ->
                    purchasedState.value = state
                    buyButtonState.value = state
                    if (state.isError)
                        validationRepository.reset()
                }
        }
    }

    fun pay(
        response: PaymentResponse,
        showUrl: (String) -> Unit,
        showWebView: (String) -> Unit
    ) {
        if (Timber.treeCount() > 0) {
            Timber.d("pay response -> $response")
        }
        // When input is required, the user is redirected. The code appends "&webview=1" and the
        // bundle identifier with "&", so these extend the query string already present in
        // requestUrl. For example, "…?id=1" becomes "…?id=1&webview=1&bundleIdentifier=…".
        if (response.inputRequired) {
            val redirectUrl = buildString {
                append(response.requestUrl)
                append("&webview=1")
                append("&bundleIdentifier=${smartRoutingSetting.bundleIdentifier}")
            }
            // Only BILLPAY and DIMOCO open in the web view callback; every other payment goes to
            // showUrl.
            if (Payment.BILLPAY == response.payment
                || Payment.DIMOCO == response.payment
            ) {
                showWebView(redirectUrl)
            } else {
                showUrl(redirectUrl)
            }
        } else {
            // When no input is required, the request URL is called directly. The result updates
            // directPaymentState and the buy button, and an error resets validation.
            launch {
                if (Timber.treeCount() > 0) {
                    Timber.d("payWithDirectRequest ${response.requestUrl}")
                }
                saleRepository.payWithDirectRequest(response.requestUrl)
                    .subscribe {
                        directPaymentState.value = it
                        buyButtonState.value = it
                        if (it.isError)
                            validationRepository.reset()
                    }
            }
        }
    }

    fun handlePayPal(url: Flowable<String>) {
        // The URL stream and this view model are handed to
        // ExecuteSaleViewModelHandlePayPalClosure, which launch then runs.
        launch(ExecuteSaleViewModelHandlePayPalClosure(url, this))
    }

    fun select(ticket: OrderTicket) {
        // Passes the ticket to the order ticket repository so that it becomes the selected ticket.
        orderTicketRepository.selectOrderTicket(ticket)
    }
}
