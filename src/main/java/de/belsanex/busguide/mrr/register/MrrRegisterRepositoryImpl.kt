/*
 * Sends the registration request when register() is called and reports its progress through one
 * shared stream. Each call pushes a tap into a relay. The stream then waits for the first idle
 * user from the account repository, builds query parameters from it, and posts them. It stores any
 * returned login key in the session repository and emits loading, followed by idle(true or false)
 * or error.
 */
package de.belsanex.busguide.mrr.register

import android.content.res.Resources
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class MrrRegisterRepositoryImpl(
    private val resources: Resources,
    private val api: MrrRegisterApi,
    private val accountRepository: UserRepository?,
    private val schedulerProvider: SchedulerProvider,
    private val mrrUserSessionRepository: MrrUserSessionRepository
) : MrrRegisterRepository {

    /**
     * A PublishRelay keeps no backlog, so taps made while nothing subscribes to registerState()
     * are lost and start no request.
     */
    private val action = PublishRelay.create<Unit>()

    /**
     * share() gives all subscribers one upstream, so a single tap makes a single request however
     * many observers there are. flatMap lets a second tap run while the first is still pending.
     */
    private val state = action.toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // With no account repository the stream emits nothing for that tap.
                accountRepository?.user()
                        ?.filter { it.isIdle }
                        ?.take(1)
                        ?.map {
                            val account = it.data
                            hashMapOf(
                                    "apikey" to resources.getString(R.string.next_bike_api_key),
                                    "app_hash" to resources.getString(R.string.sms_app_hash),
                                    "partner_id" to "300",
                                    "show_errors" to "1"
                            ).apply {
                                account.ifPresent {
                                    val tafUser = it as TafUser
                                    tafUser.telephoneNumber?.let {
                                        this["mobile"] = it
                                    }
                                    this["partner_number"] = tafUser.id()
                                }
                            }
                        }
                        ?.flatMap {
                            // Example: a response whose user has loginkey "k" stores "k" and emits
                            // idle(true). A null user or key leaves the session as it was and
                            // emits idle(false).
                            api.register(it)
                                    .doOnNext {
                                        if (it.user?.loginkey != null) {
                                            mrrUserSessionRepository.setToken(it.user.loginkey)
                                        }
                                    }
                                    .map { it.user?.loginkey != null }
                                    .map { State.idle(it) }
                                    .onErrorReturn { State.error(it) }
                                    .compose(schedulerProvider.applySchedulers())
                                    .startWith(Flowable.just(State.loading()))
                        } ?: Flowable.empty()
            }
            .share()

    override fun register() {
        action.accept(Unit)
    }

    override fun registerState(): Flowable<State<Boolean>> = state
}
