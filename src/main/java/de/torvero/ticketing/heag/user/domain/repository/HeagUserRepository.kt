/*
 * Keeps the latest user-loading State and refreshes it from the web api on each reload. A reload
 * reads the stored account user once and emits it as loading. It then emits the fetched user as
 * idle after saving it to the account provider, or an error state when the request fails. New
 * subscribers to user() get the newest state at once, and before the first reload there is none.
 */
package de.torvero.ticketing.heag.user.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class HeagUserRepository(private val api: UserApi,
                         private val accountProvider: AccountProvider,
                         private val schedulerProvider: SchedulerProvider) : UserRepository {

    private val reloadAction = PublishRelay.create<Unit>()

    private val state = BehaviorRelay.create<State<out User>>()

    init {
        // Each reload emits the stored user as loading, then the user fetched from the api
        reloadAction.toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    // take(1) keeps later changes to the stored user from restarting the request.
                    // flatMap lets overlapping reloads run side by side, so their states can
                    // interleave.
                    accountProvider.user().take(1L).flatMap { oldUser ->
                        api.user()
                                .toFlowable()
                                .map { user -> user }
                                .doOnNext { accountProvider.saveUser(it) }
                                .map { user -> State.idle(user) }
                                .onErrorReturn { t -> State.error(t) }
                                .compose(schedulerProvider.applySchedulers())
                                .startWith(Flowable.just(State.loading(oldUser.orNull() as? HeagUser)))
                    }
                }
                .subscribe(state)
    }

    override fun reload() {
        reloadAction.accept(Unit)
    }

    /**
     * Slow consumers get only the most recent state.
     */
    override fun user(): Flowable<State<out User>> = state.toFlowable(BackpressureStrategy.LATEST)
}
