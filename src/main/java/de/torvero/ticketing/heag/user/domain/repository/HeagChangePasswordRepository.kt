/*
 * Sends the old and new password to the password API and turns the call's completion into a State
 * stream. The stream emits loading first, then idle on success or error carrying the throwable,
 * and the injected provider supplies the schedulers.
 */
package de.torvero.ticketing.heag.user.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.user.domain.model.ChangePasswordRequest
import de.torvero.ticketing.heag.user.domain.webservice.UserPasswordApi
import io.reactivex.rxjava3.core.Flowable

class HeagChangePasswordRepository(
        private val api: UserPasswordApi,
        private val schedulerProvider: SchedulerProvider
) : ChangePasswordRepository {

    /**
     * onErrorReturn turns a failed request into an ordinary State item, so subscribers read
     * failures from the stream values.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Flowable<State<Unit>> = api
            .changePassword(ChangePasswordRequest(oldPassword, newPassword))
            .toSingleDefault(State.idle(Unit))
            .toFlowable()
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
}
