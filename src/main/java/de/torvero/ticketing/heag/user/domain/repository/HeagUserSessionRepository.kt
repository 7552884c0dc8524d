/*
 * Tracks the login session by feeding login and logout requests through relays whose chains are
 * subscribed once at construction. sessionTokenState is written from three places: each
 * token-provider update, every state of a login attempt, and logout. loggedInState and tokenState
 * are both derived from it. loginState receives only login-attempt states and, having no replay,
 * reaches only observers subscribed while the attempt runs. Logout wipes WebView storage, token,
 * user, payment data and ticket cache.
 */
package de.torvero.ticketing.heag.user.domain.repository

import android.webkit.WebStorage

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProvider
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.model.toToken
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

import timber.log.Timber

class HeagUserSessionRepository(private val api: UserApi,
                                private val tokenProvider: SessionTokenProvider,
                                private val accountProvider: AccountProvider,
                                private val paymentRepository: PaymentRepository,
                                private val ticketCacheProvider: TicketCacheProvider,
                                private val schedulerProvider: SchedulerProvider
) : UserSessionRepository {

    private val loginAction = PublishRelay.create<LoginCredential>()

    private val logoutAction = PublishRelay.create<Unit>()

    private val loginState = PublishRelay.create<State<String?>>()

    private val sessionTokenState = BehaviorRelay.create<State<String?>>()

    init {
        // Each token-provider update is mirrored as an idle state, and when no token is held the
        // state carries null.
        tokenProvider.state
                .compose(schedulerProvider.applySchedulers())
                .doOnNext { stateWithToken ->
                    sessionTokenState.accept(State.idle(stateWithToken.orNull()?.token))
                }
                .subscribe()

        // Login stores token, user and credential, and reports its state to both session and login state
        loginAction.toFlowable(BackpressureStrategy.LATEST)
                .flatMap { credential ->

                    api.login(credential.toBasicHeader())
                            .toFlowable()
                            .doOnNext { loginResponse ->
                                tokenProvider.saveToken(loginResponse.bearerToken().toToken())
                                // User and credential are stored before the idle state is emitted,
                                // since this doOnNext comes before the map.
                                accountProvider.saveUser(loginResponse.user)
                                accountProvider.saveLoginCredential(LoginCredential(credential.email, credential.password))
                            }
                            .map { loginResponse -> State.idle<String?>(loginResponse.bearerToken()) }
                            .onErrorReturn { t -> State.error(t) }
                            .compose(schedulerProvider.applySchedulers())
                            .startWith(Flowable.just(State.loading(tokenProvider.token().orNull()?.token)))
                            .doOnNext { state ->
                                sessionTokenState.accept(state)
                                // Both relays receive loading with the previously stored token,
                                // then idle with the bearer token or an error. Because
                                // onErrorReturn sits inside flatMap, a failed login does not end
                                // the outer chain and later logins still run.
                                loginState.accept(state)
                            }
                }.subscribe()

        logoutAction.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext {
                    // Clears web storage data held for WebViews.
                    WebStorage.getInstance()?.deleteAllData()
                    tokenProvider.saveToken(Token.empty)
                    sessionTokenState.accept(State.idle())
                    accountProvider.saveUser(null)
                    paymentRepository.clear()
                    ticketCacheProvider.clear()
                }
                .doOnError { error ->
                    // Log only when a logging tree is planted
                    if (Timber.treeCount() > 0) {
                        // The error text goes into the message and no throwable is passed.
                        Timber.e(null as Throwable?, "logout error: $error")
                    }
                }
                .subscribe()
    }

    /**
     * Each state keeps its kind while its data becomes whether a token is present, so an idle
     * state holding a bearer token maps to true. distinctUntilChanged drops repeats of an equal
     * state before the mapping.
     */
    override fun loggedInState(): Flowable<State<Boolean>> {
        return sessionTokenState
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .map { state ->
                    state.mapData { token ->
                        Optional.of(token.isPresent)
                    }
                }
    }

    /**
     * Unlike loggedInState, repeated states are not filtered, and the result ignores whether the
     * state is loading, idle or error.
     */
    override fun tokenState(): Flowable<Boolean> {
        return sessionTokenState.toFlowable(BackpressureStrategy.LATEST)
                .map { state -> state.data.isPresent }
    }

    override fun login(credential: LoginCredential) {
        loginAction.accept(credential)
    }

    override fun loginAsAnonymous(credential: LoginCredential) {
    }

    /**
     * The token value is dropped, so observers see only the kind of state.
     */
    override fun loginState(): Flowable<State<Unit>> {
        return loginState.toFlowable(BackpressureStrategy.LATEST)
                .map { state ->
                    state.mapDataIfPresent {}
                }
    }

    /**
     * No scheduler is applied in the logout chain, so the cleanup runs on the calling thread
     * before this returns.
     */
    override fun logout() {
        logoutAction.accept(Unit)
    }
}
