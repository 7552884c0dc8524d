/*
 * Turns the API update call into a State stream. Loading comes first, because startWith is added
 * after the scheduler transform. Then one idle State follows on success or one error State on
 * failure.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import de.torvero.ticketing.taf.user.account.domain.webservice.UserApi
import io.reactivex.rxjava3.core.Flowable

class UserUpdateRepositoryImpl(
    private val api: UserApi,
    private val schedulerProvider: SchedulerProvider
) : UserUpdateRepository {
    override fun update(user: TafUser): Flowable<State<Unit>> = api.update(user)
        .toFlowable()
        .map {
            // The ErrorResponse body is not read, so any successful response counts as idle.
            State.idle(Unit)
        }
        .onErrorReturn {
            // Errors become an error State, so the stream completes normally instead of failing.
            State.error<Unit>(it)
        }
        .compose(schedulerProvider.applySchedulers())
        .startWith(Flowable.just(State.loading()))

}
