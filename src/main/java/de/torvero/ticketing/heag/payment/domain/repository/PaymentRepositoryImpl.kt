/*
 * Holds the user's payment methods as reactive streams over PaymentApi. Relays turn plain calls
 * (reload, select, delete) into network requests, and observers receive the results. Each reload
 * pushes a loading State and then an idle or error State into myPaymentState, which payments() and
 * paymentSelection() read. The chosen payment sits in a BehaviorRelay and is saved as JSON in
 * shared preferences, so it survives a restart. Registration takes two calls:
 * startPayMethodRegistration records the type, and completePayMethodRegistration must follow it to
 * send that type back.
 */
package de.torvero.ticketing.heag.payment.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.payment.domain.model.AddPayPalRequest
import de.torvero.ticketing.heag.payment.domain.model.AddSepaRequest
import de.torvero.ticketing.heag.payment.domain.model.CompleteRegistrationRequest
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.payment.domain.model.PaymentType
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationRequest
import de.torvero.ticketing.heag.payment.domain.model.StartRegistrationResponse
import de.torvero.ticketing.heag.payment.domain.webservice.PaymentApi
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import java.util.Date
import java.util.HashMap

class PaymentRepositoryImpl(
    private val api: PaymentApi,
    moshi: Moshi,
    private val sharedPreferences: SharedPreferencesProvider,
    private val userRepository: UserRepository,
    private val schedulerProvider: SchedulerProvider
) : PaymentRepository {

    /**
     * Each emission starts one fetch in the reload pipeline set up in init.
     */
    private val reload = PublishRelay.create<Unit>()
    /**
     * A PublishRelay keeps no value, so a subscriber to payments() sees only the states emitted
     * after it subscribes. A late subscriber waits for the next reload.
     */
    private val myPaymentState = PublishRelay.create<State<List<PaymentMethodResponse>>>()
    /**
     * Holds the type from the last start of registration that succeeded.
     * completePayMethodRegistration reads it once.
     */
    private val selectedPayment = BehaviorRelay.create<PaymentType>()
    private val delete = PublishRelay.create<PaymentMethodResponse>()
    /**
     * This adapter both writes and reads the stored selection. JSON it can no longer parse is
     * restored as an empty selection.
     */
    private val adapter = moshi.adapter(PaymentMethodResponse::class.java)
    /**
     * Property initializers run in order, so this seed call relies on adapter being set just
     * above. Moving this line above adapter would break the restore.
     */
    private val select = BehaviorRelay.createDefault(lastUsedPayment())

    // Restores the last selected payment; empty when nothing is stored or it cannot be parsed.
    private fun lastUsedPayment(): Optional<PaymentMethodResponse> =
            Optional.of(sharedPreferences.getString(LAST_USED_PAYMENT))
                    .map {
                        try {
                            if (it.isNullOrEmpty()) {
                                null
                            } else {
                                adapter.fromJson(it)
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                            null
                        }
            }

    /**
     * Overwrites any earlier value. It also runs for the restored seed value, which just writes
     * the same JSON back.
     */
    private fun savePayment(payment: PaymentMethodResponse) {
        sharedPreferences.putString(LAST_USED_PAYMENT, adapter.toJson(payment))
    }

    init {
        // flatMap lets overlapping reloads run side by side. Their states reach myPaymentState in
        // whatever order the calls finish.
        reload.toFlowable(LATEST)
                .flatMap {
                    // onErrorReturn sits on the inner stream, so a failed fetch becomes an error
                    // State without ending the outer subscription. Later reloads still run.
                    api.payments()
                            .toFlowable()
                            .map { State.idle(it) }
                            .onErrorReturn { State.error(it) }
                            .compose(schedulerProvider.applySchedulers())
                            .startWith(Flowable.just(State.loading()))
                            .doOnNext { myPaymentState.accept(it) }
                }
                .subscribe()

        // The BehaviorRelay replays its current value, so the restored payment is saved at once.
        // An empty Optional, as after clear(), is never saved.
        select.toFlowable(LATEST)
                .doOnNext {
                    it.ifPresent {
                        savePayment(it)
                    }
                }
                .subscribe()

        // The delete states are not exposed to callers. Outside this pipeline, the only effect is
        // a reload after a successful delete.
        delete.toFlowable(LATEST)
                .flatMap {
                    api.deletePayment(it)
                            .toSingleDefault(State.idle(Unit))
                            .toFlowable()
                            .onErrorReturn { State.error(it) }
                            .compose(schedulerProvider.applySchedulers())
                            .doOnNext {
                                // Only a finished delete reloads the list. An error State leaves
                                // myPaymentState as it was.
                                if (it.isIdle) {
                                    reloadMyPayments()
                                }
                            }
                            .startWith(Flowable.just(State.loading()))
                }
                .subscribe()
    }

    override fun reloadMyPayments() {
        reload.accept(Unit)
    }

    /**
     * Emits one idle State with a fixed list and makes no network call.
     */
    override fun paymentTypes(): Flowable<State<List<PaymentType>>> =
            Flowable.just(State.idle(listOf(PaymentType.PayPalFuturePayments, PaymentType.Sepa, PaymentType.Visa, PaymentType.Master)))

    /**
     * The type is stored only when the server answers with a value. A failed start keeps the
     * previous type.
     */
    override fun startPayMethodRegistration(type: PaymentType): Flowable<State<StartRegistrationResponse>> =
        api.startPayMethodRegistration(StartRegistrationRequest(
                successRedirectUrl = "www.success.com",
                failureRedirectUrl = "www.failed.com",
                type = type
        ))
                .toFlowable()
                .doOnNext { selectedPayment.accept(type) }
                .map { State.idle(it) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))

    /**
     * Replays the current selection at once, which may be empty, then emits each change.
     */
    override fun selectedPayment(): Flowable<Optional<PaymentMethodResponse>> =
            select.toFlowable(LATEST)

    /**
     * take(1) uses the type from the most recent start. If no start has succeeded yet, the relay
     * has no value, and the flow emits loading and then waits.
     */
    override fun completePayMethodRegistration(params: HashMap<String, String>): Flowable<State<Boolean>> =
        selectedPayment
                .take(1)
                .toFlowable(LATEST)
                .flatMap { type ->
                    api.completePayMethodRegistration(CompleteRegistrationRequest(listOf(type), params))
                            .toSingleDefault(State.idle(true))
                            .toFlowable()
                }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))

    /**
     * doOnNext runs for both idle and error States, so a failed add also triggers a reload.
     */
    override fun addSepa(gender: Gender,
                         firstName: String,
                         lastName: String,
                         iban: String,
                         email: String,
                         birthDate: Date,
                         houseNumber: String,
                         city: String,
                         street: String,
                         postalCode: String): Flowable<State<Unit>> =
            api.addSepa(
                    AddSepaRequest(
                            gender = gender,
                            firstName = firstName,
                            lastName = lastName,
                            iban = iban,
                            email = email,
                            birthDate = birthDate,
                            houseNumber = houseNumber,
                            city = city,
                            street = street,
                            postalCode = postalCode
                    )
            )
                    .toSingleDefault(State.idle(Unit))
                    .toFlowable()
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .doOnNext { reloadMyPayments() }
                    .startWith(Flowable.just(State.loading()))

    /**
     * Shares the results of reloadMyPayments(). Nothing arrives until a reload happens.
     */
    override fun payments(): Flowable<State<List<PaymentMethodResponse>>> =
            myPaymentState.toFlowable(LATEST)

    override fun selectPayment(payment: PaymentMethodResponse) {
        select.accept(Optional.of(payment))
    }

    /**
     * Marks each method by whether it equals the current selection. For example, list [A, B] with
     * B selected gives [(A, false), (B, true)]. An empty selection, or one not in the list, marks
     * every entry false. combineLatest waits for a list state, because select always has a value.
     */
    override fun paymentSelection(): Flowable<State<List<Pair<PaymentMethodResponse, Boolean>>>> =
            Flowable.combineLatest(
                    myPaymentState.toFlowable(LATEST),
                    select.toFlowable(LATEST),
                    { state, optional ->
                        state.mapDataIfPresent { list ->
                            val selected: PaymentMethodResponse? =
                                    if (optional.isPresent) {
                                        // Matching uses equals on PaymentMethodResponse.
                                        list.firstOrNull { it == optional.get() }
                                    } else null
                            list.map { it to ((selected == it)) }
                        }
                    }
            )

    /**
     * Asks the API for a new client token on every call. The State carries only the token string.
     */
    override fun payPalToken(): Flowable<State<String>> =
            api.payPalToken()
                    .toFlowable()
                    .map { State.idle(it.clientToken) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))

    /**
     * Uses only the first user state. If that state has no data, filter drops it and the flow
     * completes without emitting anything, not even loading, because startWith sits inside
     * flatMap.
     */
    override fun addPayPal(nonce: String, deviceData: String): Flowable<State<Unit>> =
            userRepository
                    .user()
                    .take(1)
                    .filter { it.data.isPresent }
                    .flatMap { userState ->
                        val user = userState.data.get()
                        // A missing email is sent as an empty string. As with SEPA, both idle and
                        // error results trigger a reload.
                        api.addPayPal(
                                AddPayPalRequest(
                                        firstName = user.firstName(),
                                        lastName = user.lastName(),
                                        email = user.email() ?: "",
                                        nonce = nonce,
                                        deviceData = deviceData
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
     * Returns at once; the delete pipeline in init handles the request and any reload.
     */
    override fun delete(payment: PaymentMethodResponse) {
        delete.accept(payment)
    }

    /**
     * An empty Optional clears the selection for every observer and is not saved. Removing the key
     * makes lastUsedPayment() return empty on the next start.
     */
    override fun clear() {
        select.accept(Optional.empty())
        sharedPreferences.remove(LAST_USED_PAYMENT)
    }

    companion object {
        /**
         * Shared-preferences key under which the selected payment's JSON is stored.
         */
        private const val LAST_USED_PAYMENT = "LAST_USED_PAYMENT"
    }
}
