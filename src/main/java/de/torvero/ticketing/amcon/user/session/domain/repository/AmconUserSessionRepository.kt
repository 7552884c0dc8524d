/*
 * Drives login and logout for the session and publishes the resulting states. login and logout
 * only push into relays; the streams wired up in init perform the request or cleanup and emit
 * states. Those streams save the token through the SessionTokenProvider and user data through the
 * AccountProvider. sessionTokenState mirrors the provider's token stream, so subscribing to it in
 * init is also what makes the provider persist tokens, and loggedInState and tokenState both
 * derive from it.
 */
package de.torvero.ticketing.amcon.user.session.domain.repository

import android.webkit.WebStorage

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.OrderCacheProvider
import de.torvero.ticketing.amcon.user.session.domain.model.AmconLoginCredential
import de.torvero.ticketing.amcon.user.session.domain.webservice.UserSessionApi
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.model.toToken
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

import timber.log.Timber

class AmconUserSessionRepository(
    private val apiSetting: AmconApiSetting,
    private val api: UserSessionApi,
    private val tokenProvider: SessionTokenProvider,
    private val accountProvider: AccountProvider,
    private val orderCacheProvider: OrderCacheProvider,
    private val paymentRepository: PaymentRepository,
    private val schedulerProvider: SchedulerProvider
) : UserSessionRepository {


    private val loginAction = PublishRelay.create<AmconLoginCredential>()
    private val logoutAction = PublishRelay.create<Unit>()

    /**
     * As a behavior relay, this gives late subscribers the latest token state. loginState is a
     * publish relay, so a login result emitted before anyone subscribes is missed.
     */
    private val sessionTokenState = BehaviorRelay.create<State<String?>>()
    private val loginState: PublishRelay<State<String?>> = PublishRelay.create()

    override fun loginAsAnonymous(credential: LoginCredential) {
    }

    /**
     * Data is true when a token string is present; distinctUntilChanged drops repeated identical
     * states.
     */
    override fun loggedInState(): Flowable<State<Boolean>> {
        return sessionTokenState
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { state -> state.mapData { Optional.of(it.isPresent) } }
    }

    override fun tokenState(): Flowable<Boolean> {
        return sessionTokenState
            .toFlowable(BackpressureStrategy.LATEST)
            .map { state -> state.data.isPresent }
    }

    override fun login(credential: LoginCredential) {
        loginAction.accept(credential.toCredential())
    }

    override fun loginState(): Flowable<State<Unit>> {
        return loginState
            .toFlowable(BackpressureStrategy.LATEST)
            .map { state -> state.mapDataIfPresent { Unit } }
    }

    override fun logout() {
        logoutAction.accept(Unit)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must come
     * after the relays are declared; placed earlier, it would find the relays still null.
     */
    init {
        tokenProvider.state
            .compose(schedulerProvider.applySchedulers())
            .doOnNext { tokenState ->
                sessionTokenState.accept(State.idle(data = tokenState.orNull()?.token))
            }
            .subscribe()

        // Errors are caught inside flatMap, so a failed login emits an error state without ending
        // the outer subscription, and later logins still run.
        loginAction.toFlowable(BackpressureStrategy.LATEST)
            .flatMap { credential ->
                api.login(credential)
                    .toFlowable()
                    .map { Pair(it.body(), it.headers()["authorization"]) }
                    .doOnNext { (body, newToken) ->
                        tokenProvider.saveToken(newToken.toToken())
                        // The first user in the response body is saved, or null when the body or
                        // its data is missing or empty.
                        accountProvider.saveUser(user = body?.data?.firstOrNull())
                        accountProvider.saveLoginCredential(
                            loginCredential = LoginCredential(
                                email = credential.email,
                                password = credential.password
                            )
                        )
                    }
                    .map { (_, newToken) -> State.idle<String?>(data = newToken) }
                    .onErrorReturn { error -> State.error(error = error) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading(tokenProvider.token().orNull()?.token)))
                    .doOnNext {
                        // Both relays receive the loading state first, and it carries the current
                        // token so the logged-in status holds during the request. The result state
                        // follows.
                        sessionTokenState.accept(it)
                        loginState.accept(it)
                    }
            }
            .subscribe()

        logoutAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                WebStorage.getInstance()?.deleteAllData()
                // Saving the empty token goes through the provider's state stream, which persists
                // it and feeds sessionTokenState on its scheduler. The explicit idle state on the
                // next line sets sessionTokenState directly without waiting for that path.
                tokenProvider.saveToken(Token.empty)
                sessionTokenState.accept(State.idle())
                accountProvider.saveUser(user = null)
                orderCacheProvider.clear()
                paymentRepository.clear()
            }
            .doOnError {
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount() > 0)
                    Timber.e(null as Throwable?, "logout error: $it")
            }
            .subscribe()
    }

    private fun LoginCredential.toCredential(): AmconLoginCredential =
        AmconLoginCredential(email = email, password = password, clientId = apiSetting.clientId)

}
