/*
 * Holds the latest user state in a relay and fetches the user from the server each time reload is
 * called. Each reload reads the stored account user once and emits loading that carries it. It
 * then saves the fetched user back to the account provider and emits it as idle, or emits an
 * error. Separately, every user the account provider emits is pushed into the same relay as an
 * idle state.
 */
package de.torvero.ticketing.amcon.user.account.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.amcon.user.account.domain.webservice.UserApi
import de.torvero.ticketing.amcon.user.session.domain.model.AmconUser
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class AmconUserRepository(
    private val api: UserApi,
    private val accountProvider: AccountProvider,
    private val schedulerProvider: SchedulerProvider
) : UserRepository {

    private val reloadAction = BehaviorRelay.create<Unit>()
    /**
     * Replays its latest value, so each subscriber of user() gets the current state at once.
     */
    private val state = BehaviorRelay.create<State<out User>>()

    override fun reload() {
        reloadAction.accept(Unit)
    }

    override fun user(): Flowable<State<out User>> {
        return state.toFlowable(BackpressureStrategy.LATEST)
    }


    init {
        reloadAction.toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    accountProvider.user().take(1)
                            .flatMap { state ->
                                api.user()
                                        .toFlowable()
                                        .map { it.data.first()!! }
                                        .doOnNext { accountProvider.saveUser(it) }
                                        .map { State.idle(it) }
                                        .onErrorReturn { State.error(it) }
                                        .compose(schedulerProvider.applySchedulers())
                                        .startWith(Flowable.just(State.loading(state.orNull() as? AmconUser)))
                            }
                }.subscribe(state)
        accountProvider.user().map { State.idle(it.orNull()) }.subscribe(state)
    }

}
