/*
 * Sends a password change request to UserPasswordApi and turns the outcome into loading, idle or
 * error states.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.user.account.domain.model.ChangePasswordRequest
import de.torvero.ticketing.taf.user.account.domain.webservice.UserPasswordApi
import io.reactivex.rxjava3.core.Flowable

class ChangePasswordRepositoryImpl(
    private val api: UserPasswordApi,
    private val schedulerProvider: SchedulerProvider
) : ChangePasswordRepository {
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirm: String
    ): Flowable<State<Unit>> {
        // All three inputs go to the server unchecked, so any rule such as a confirmation match is
        // applied there.
        return api.changePassword(ChangePasswordRequest(currentPassword, newPassword, newPasswordConfirm))
            .toFlowable()
            .map {
                // The response body is discarded, and success becomes State.idle(Unit).
                State.idle(Unit)
            }
            .onErrorReturn {
                // Errors become a State.error item, so subscribers never get onError;
                // State.loading() is prepended after the schedulers, so it does not pass through
                // them.
                State.error(it)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }
}
