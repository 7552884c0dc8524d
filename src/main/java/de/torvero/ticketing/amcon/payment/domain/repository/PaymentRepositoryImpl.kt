/*
 * Keeps the user's payment methods and the selected one in step with a remote payment API,
 * exposing results as streams of loading, idle or error states. Reload and delete requests enter
 * through relays whose pipelines are subscribed in init for the object's lifetime; they push
 * states into a shared relay that myPayments combines with the current selection. The selection
 * lives in a BehaviorRelay seeded from JSON stored in shared preferences, and is written back
 * whenever a subscriber to selectedState receives a value. One-off calls, such as adding a method
 * or fetching types, return their own streams.
 */
package de.torvero.ticketing.amcon.payment.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.Moshi
import de.torvero.ticketing.amcon.payment.domain.model.AddPaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PayPalNonceRequest
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.amcon.payment.domain.webservice.PaymentApi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class PaymentRepositoryImpl(
        private val api: PaymentApi,
        private val moshi: Moshi,
        private val sharedPreferences: SharedPreferencesProvider,
        private val schedulerProvider: SchedulerProvider
) : PaymentRepository {

    companion object {
        private const val LAST_USED_PAYMENT = "LAST_USED_PAYMENT"
    }

    private val reload = PublishRelay.create<Unit>()
    /**
     * PublishRelay replays nothing, so a new subscriber to myPayments only sees states produced
     * after it subscribed, by a later reload or delete.
     */
    private val myPaymentState = PublishRelay.create<State<List<PaymentMethodResponse>>>()
    private val delete = PublishRelay.create<PaymentMethodResponse>()

    /**
     * BehaviorRelay hands the current selection to every new subscriber at once, which is what
     * lets checkSelectedPayment and myPayments start from the stored choice.
     */
    private val select: BehaviorRelay<Optional<PaymentMethodResponse>>
    private val selectedState: Flowable<Optional<PaymentMethodResponse>>

    init {
        // flatMap, not switchMap, so overlapping reloads all run and their states reach
        // myPaymentState in whatever order they finish.
        reload.toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    // onErrorReturn turns a failed fetch into an error state inside the inner
                    // stream, so the outer reload pipeline stays subscribed and later reloads
                    // still work.
                    payments()
                            .map { State.idle(it) }
                            .onErrorReturn { State.error(it) }
                            .compose(schedulerProvider.applySchedulers())
                            .startWith(Flowable.just(State.loading()))
                            .doOnNext { myPaymentState.accept(it) }
                }
                .subscribe()

        // Must be assigned before selectedState, which is built from it.
        select = BehaviorRelay.createDefault(lastUsedPayment())

        // Every selected payment is persisted as the last used one
        selectedState = select.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext { optional ->
                    optional.ifPresent { savePayment(it); }
                }

        // The data returned by the delete call is published as the new list, so the list shown
        // after a delete comes from that response rather than from a reload.
        delete.toFlowable(BackpressureStrategy.LATEST)
                .flatMap { payment ->
                    api.delete(payment.id)
                            .toFlowable()
                            .map { State.idle(it.data) }
                            .onErrorReturn { State.error(it) }
                            .compose(schedulerProvider.applySchedulers())
                            .startWith(Flowable.just(State.loading()))
                            .doOnNext { myPaymentState.accept(it) }
                }
                .subscribe()
    }

    /**
     * An empty or missing stored string, or JSON that fails to parse, yields null inside map; the
     * parse exception is printed rather than thrown.
     */
    private fun lastUsedPayment(): Optional<PaymentMethodResponse> {
        return Optional.of(sharedPreferences.getString(LAST_USED_PAYMENT))
                .map {
                    try {
                        if (it.isNullOrEmpty())
                            null
                        else
                            moshi.adapter(PaymentMethodResponse::class.java).fromJson(it)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        null
                    }
                }
    }

    private fun payments(): Flowable<List<PaymentMethodResponse>> {
        return api.paymentMethod()
                .toFlowable()
                .map { it.data }
                .compose(schedulerProvider.applySchedulers())
    }

    /**
     * Uses the same Moshi adapter as lastUsedPayment so the stored JSON can be read back.
     */
    private fun savePayment(payment: PaymentMethodResponse) {
        sharedPreferences.putString(
                LAST_USED_PAYMENT,
                moshi.adapter(PaymentMethodResponse::class.java).toJson(payment)
        )
    }

    /**
     * The completion is mapped to idle(Unit); doOnNext sits before startWith, so a reload fires
     * once after the call ends, whether it succeeded or failed, and not on loading.
     */
    override fun addPayPal(nonce: String, deviceData: String): Flowable<State<Unit>> {
        return api.addPayPal(
                PayPalNonceRequest(
                        token = nonce,
                        additionalData = deviceData
                )
        )
                .toSingleDefault(State.idle(Unit))
                .toFlowable()
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .doOnNext { reloadMyPayments() }
                .startWith(Flowable.just(State.loading()))
    }

    /**
     * Only the first entry of the response data is used; an empty list gives idle(null).
     */
    override fun addPayment(type: PaymentType): Flowable<State<AddPaymentMethodResponse>> {
        return api.addPaymentMethod(type.id)
                .toFlowable()
                .map { State.idle(it.data.firstOrNull()) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }

    /**
     * A stored selection is checked against a fresh server list by equality; if the method is no
     * longer listed, for example after it was deleted elsewhere, idle(null) is emitted. Each new
     * selection starts a new fetch and also persists the choice through selectedState.
     */
    override fun checkSelectedPayment(): Flowable<State<PaymentMethodResponse>> {
        return selectedState
                .flatMap { optional ->
                    if (optional.isPresent)
                        payments()
                                .map { payments ->
                                    if (payments.contains(optional.get()))
                                        optional
                                    else
                                        Optional.empty<PaymentMethodResponse>()
                                }
                    else
                        Flowable.just(Optional.empty<PaymentMethodResponse>())
                }
                .map { State.idle(it.orNull()) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }

    /**
     * Emptying the relay persists nothing, because ifPresent skips empty values, so the stored key
     * has to be removed explicitly.
     */
    override fun clear() {
        select.accept(Optional.empty())

        sharedPreferences.remove(LAST_USED_PAYMENT)
    }

    override fun delete(payment: PaymentMethodResponse) {
        delete.accept(payment)
    }

    /**
     * combineLatest waits for both sources, so nothing is emitted until myPaymentState has
     * produced a state. Each listed method is paired with true when it equals the current
     * selection.
     */
    override fun myPayments(): Flowable<State<List<Pair<PaymentMethodResponse, Boolean>>>> {
        return Flowable.combineLatest(
                myPaymentState.toFlowable(BackpressureStrategy.LATEST),
                select.toFlowable(BackpressureStrategy.LATEST),
                { payments: State<List<PaymentMethodResponse>>,
                  optional: Optional<PaymentMethodResponse> ->

                    payments.mapDataIfPresent { list ->
                        val selected = if (optional.isPresent) list.firstOrNull { it == optional.get() } else null
                        list.map {
                            Pair(it, selected == it)
                        }
                    }
                }
        )
    }

    /**
     * Yields the clientToken of the first entry, or an empty string when there is no entry or no
     * token.
     */
    override fun payPalToken(): Flowable<State<String>> {
        return api.addPaymentMethod(5)
                .toFlowable()
                .map { State.idle(it.data.firstOrNull()?.clientToken ?: "") }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }

    override fun paymentTypes(): Flowable<State<List<PaymentType>>> {
        return api.paymentTypes()
                .toFlowable()
                .map { State.idle(it.data) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }

    override fun reloadMyPayments() {
        reload.accept(Unit)
    }

    override fun selectPayment(payment: PaymentMethodResponse?) {
        select.accept(Optional.of(payment))
    }

    /**
     * Returns the persisting stream; subscribing here is what saves selections, whereas myPayments
     * reads select directly and saves nothing.
     */
    override fun selectedPayment(): Flowable<Optional<PaymentMethodResponse>> {
        return selectedState
    }

}
