/*
 * Implements the shared PasswordRepository with UserPasswordApi calls for password reset and
 * resending activation e-mails. Each call emits State.loading() first, then idle on success or
 * error on failure, and never ends with onError.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import de.torvero.ticketing.taf.user.account.domain.model.ResetPasswordRequest
import de.torvero.ticketing.taf.user.account.domain.webservice.UserPasswordApi
import io.reactivex.rxjava3.core.Flowable

class TafPasswordRepository(
    private val api: UserPasswordApi,
    private val schedulerProvider: SchedulerProvider
) : PasswordRepository {

    /**
     * The response is discarded, and only success or failure reaches the State.
     */
    override fun resetPassword(email: String): Flowable<State<Unit>> {
        return api.resetPassword(ResetPasswordRequest(email))
            .toFlowable()
            .map {
                State.idle(Unit)
            }
            .onErrorReturn {
                State.error(it)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    override fun resendActivationEmail(email: String): Flowable<State<Unit>> {
        // Reuses ResetPasswordRequest as the body. toSingleDefault turns completion into one
        // State.idle(Unit) item.
        return api.activation(ResetPasswordRequest(email))
            .toSingleDefault(State.idle(Unit))
            .toFlowable()
            .onErrorReturn {
                State.error(it)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }
}
