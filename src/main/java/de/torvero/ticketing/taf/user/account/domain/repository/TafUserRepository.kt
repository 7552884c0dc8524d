/*
 * Keeps the latest user State in a BehaviorRelay, so new subscribers get the last value at once.
 * Two sources feed it: each stored user from the account provider as an idle State, and fetches
 * started by reload. A fetch first emits loading with the currently saved user, then calls the
 * API. It saves the returned body through the account provider and emits it as idle, or emits an
 * error State if the call fails.
 */
package de.torvero.ticketing.taf.user.account.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import de.torvero.ticketing.taf.user.account.domain.webservice.UserApi
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable

class TafUserRepository(
    private val api: UserApi,
    private val accountProvider: AccountProvider,
    private val schedulerProvider: SchedulerProvider
) : UserRepository {
    /**
     * Both relays are declared above the init block, so they already exist when init subscribes to
     * them.
     */
    private val reloadAction = PublishRelay.create<Unit>()
    private val state = BehaviorRelay.create<State<out User>>()
    override fun reload() {
        reloadAction.accept(Unit)
    }

    /**
     * With the LATEST strategy, a slow consumer skips stale states and receives the newest one.
     */
    override fun user(): Flowable<State<out User>> = state.toFlowable(LATEST)

    init {
        // Each reload fetches the user from the api, starting with the saved user as loading state.
        reloadAction.toFlowable(LATEST)
            .flatMap {
                // take(1) reads only the current saved user to seed the loading state; later
                // changes to it do not trigger more fetches.
                accountProvider.user().take(1)
                    .flatMap {
                        api.user().doOnSuccess {
                            // The body is saved before the idle state is emitted, so the account
                            // provider already holds it when subscribers see idle.
                            accountProvider.saveUser(it.body())
                        }
                            .map {
                                // The cast to User is implicit. If the response has no body, the
                                // state carries null.
                                State.idle<User>(it.body())
                            }
                            .toFlowable()
                            .onErrorReturn { error ->
                                State.error<User>(error)
                            }
                            .compose(schedulerProvider.applySchedulers())
                            .startWith(Flowable.just(State.loading(it.orNull() as? TafUser)))


                    }
            }
            .subscribe(state)

        // A stored value that is not a TafUser maps to an idle state with null.
        accountProvider
            .user()
            .map { State.idle<User>(it.orNull() as? TafUser) }
            .subscribe(state)
    }
}
