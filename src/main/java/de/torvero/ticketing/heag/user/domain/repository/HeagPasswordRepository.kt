/*
 * Wraps the password reset and activation-email resend calls in one State stream pattern: loading
 * first, then idle when the call completes or error carrying the failure.
 */
package de.torvero.ticketing.heag.user.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.user.domain.model.ResetPasswordRequest
import de.torvero.ticketing.heag.user.domain.webservice.UserPasswordApi
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import io.reactivex.rxjava3.core.Flowable

class HeagPasswordRepository(
        private val api: UserPasswordApi,
        private val schedulerProvider: SchedulerProvider
) : PasswordRepository {

    /**
     * The loading State is prepended after compose, so it is emitted at once on the subscribing
     * thread, before the scheduled request result arrives.
     */
    override fun resetPassword(email: String): Flowable<State<Unit>> = api
            .resetPassword(ResetPasswordRequest(email))
            .toSingleDefault(State.idle(Unit))
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))

    /**
     * Unlike reset, this passes the email string to the API directly instead of wrapping it in a
     * request object.
     */
    override fun resendActivationEmail(email: String): Flowable<State<Unit>> = api
            .resendActivationEmail(email)
            .toSingleDefault(State.idle(Unit))
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
}
