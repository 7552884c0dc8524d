/*
 * Adapts the password API to the password repository contract, returning streams of loading, idle
 * or error states. Each reset request carries the client id, which is read from the API setting on
 * every call.
 */
package de.torvero.ticketing.amcon.user.account.domain.repository

import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.user.account.domain.model.ResetPasswordRequest
import de.torvero.ticketing.amcon.user.account.domain.webservice.UserPasswordApi
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import io.reactivex.rxjava3.core.Flowable

internal class AmconPasswordRepository(
    private val api: UserPasswordApi,
    private val apiSetting: AmconApiSetting,
    private val schedulerProvider: SchedulerProvider
) : PasswordRepository {

    override fun resendActivationEmail(email: String): Flowable<State<Unit>> = Flowable.just(State.idle())

    override fun resetPassword(email: String): Flowable<State<Unit>> {
        val clientId = apiSetting.clientId
        // Loading is emitted first, then one idle state when the request completes. A failure
        // becomes an error state through onErrorReturn, so the stream ends normally and
        // subscribers never get onError.
        return api.resetPassword(ResetPasswordRequest(
            email = email,
            clientId = clientId
        ))
                .toSingleDefault(State.idle(Unit))
                .toFlowable()
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }
}
