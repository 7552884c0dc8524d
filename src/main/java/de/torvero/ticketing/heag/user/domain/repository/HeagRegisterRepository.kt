/*
 * Builds a HeagUser from registration form fields, submits it, and reports progress as a
 * loading-then-idle-or-error State stream. A relay remembers the email of the last successful
 * registration so other observers can read it through registeredEmail. The relay is written only
 * after the register call completes without error, so failed attempts never change it.
 */
package de.torvero.ticketing.heag.user.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.heag.user.domain.model.Address
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.model.salutation
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

class HeagRegisterRepository(
        private val api: UserApi,
        private val schedulerProvider: SchedulerProvider
) : RegisterRepository {

    /**
     * Holds no value until the first successful registration; after that, each new subscriber
     * receives the most recent email at once.
     */
    private val email: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * BUFFER keeps every email the relay emits when downstream lags, instead of dropping any.
     */
    override fun registeredEmail(): Flowable<String> = email.toFlowable(BackpressureStrategy.BUFFER)
            .compose(schedulerProvider.applySchedulers())

    override fun register(
            firstName: String,
            lastName: String,
            gender: Gender,
            dateOfBirth: Date,
            telephoneNumber: String,
            streetAddress: String,
            houseNumber: String,
            postCode: String,
            city: String,
            emailAddress: String,
            password: String
    ): Flowable<State<Unit>> {
        // with(gender) makes gender the receiver, so the salutation() call below resolves against
        // it.
        val address = with(gender) {
            // The address list is empty only when all four address fields are empty. If any one is
            // filled, for example only city, a single Address is sent with the other fields as
            // empty strings.
            if (streetAddress.isEmpty() && houseNumber.isEmpty() && postCode.isEmpty() && city.isEmpty()) {
                listOf()
            } else {
                listOf(
                        Address(
                                firstName = firstName,
                                lastName = lastName,
                                email = emailAddress,
                                salutation = salutation(),
                                street = streetAddress,
                                houseNumber = houseNumber,
                                zip = postCode,
                                city = city
                        )
                )
            }
        }
        // Both acceptance flags are sent as true, each with its own now() call, so the two
        // timestamps can differ slightly. The email relay is fed in doOnSuccess, before errors are
        // mapped to State, so only a completed call records the address.
        return api
                .register(
                        HeagUser(
                                firstName = firstName,
                                lastName = lastName,
                                gender = gender,
                                birthDate = dateOfBirth,
                                email = emailAddress,
                                phoneNumber = telephoneNumber,
                                password = password,
                                addresses = address,
                                dataProtectionRulesAcceptanceDate = now(),
                                dataProtectionRulesAccepted = true,
                                generalTermsAndConditionsAcceptanceDate = now(),
                                generalTermsAndConditionsAccepted = true
                        )
                )
                .toSingleDefault(State.idle(Unit))
                .doOnSuccess { email.accept(emailAddress) }
                .toFlowable()
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }
}
