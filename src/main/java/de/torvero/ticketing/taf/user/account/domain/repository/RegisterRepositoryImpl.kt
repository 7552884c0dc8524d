/*
 * Registers a user through UserApi and reports loading, idle or error states. On success it stores
 * the e-mail address in a BehaviorRelay that registeredEmail exposes, so the two methods share
 * that relay as their only state.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.user.account.domain.model.CustomerAddress
import de.torvero.ticketing.taf.user.account.domain.model.Gender
import de.torvero.ticketing.taf.user.account.domain.model.RegisterRequest
import de.torvero.ticketing.taf.user.account.domain.webservice.UserApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java.util.Date

class RegisterRepositoryImpl(
    private val api: UserApi,
    private val smartRoutingSetting: SmartRoutingSetting,
    private val schedulerProvider: SchedulerProvider
) : RegisterRepository {

    // Receives the e-mail address of each successful registration
    private val email: BehaviorRelay<String> = BehaviorRelay.create()

    override fun register(
        firstName: String,
        lastName: String,
        gender: Gender,
        dateOfBirth: Date,
        telephoneNumber: String,
        streetAddress: String,
        postCode: String,
        city: String,
        emailAddress: String,
        password: String,
        passwordConfirm: String
    ): Flowable<State<Unit>> {
        // The phone number is sent both as given and as an isEmpty flag. The last argument builds
        // a login link from the smart routing bundle identifier.
        return api.register(
            RegisterRequest(
                firstName,
                lastName,
                dateOfBirth,
                gender,
                emailAddress,
                telephoneNumber,
                telephoneNumber.isEmpty(),
                password,
                passwordConfirm,
                CustomerAddress(streetAddress, postCode, city),
                "${smartRoutingSetting.bundleIdentifier}://login"
            )
        ).toFlowable()
            .map {
                // Runs only on success, before idle is emitted, so a registeredEmail subscriber
                // sees the address no later than the idle state.
                email.accept(emailAddress)
                State.idle(Unit)
            }
            .onErrorReturn {
                State.error(it)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    /**
     * A BehaviorRelay replays its latest address to each new subscriber, and BUFFER keeps every
     * address if the downstream is slow.
     */
    override fun registeredEmail(): Flowable<String> {
        return email
            .toFlowable(BackpressureStrategy.BUFFER)
            .compose(schedulerProvider.applySchedulers())
    }
}
