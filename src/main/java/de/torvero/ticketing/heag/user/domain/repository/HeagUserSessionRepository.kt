package de.torvero.ticketing.heag.user.domain.repository

import android.webkit.WebStorage

import d.g.b.b_2
import d.g.b.c_2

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

import i.b.e0.b.g_2

import q.b.a

class HeagUserSessionRepository(private val api: UserApi,
                                private val tokenProvider: SessionTokenProvider,
                                private val accountProvider: AccountProvider,
                                private val paymentRepository: PaymentRepository,
                                private val ticketCacheProvider: TicketCacheProvider,
                                private val schedulerProvider: SchedulerProvider
) : UserSessionRepository {

    private val loginAction = c_2.c0<LoginCredential>()

    private val logoutAction = c_2.c0<Unit>()

    private val loginState = c_2.c0<State<String?>>()

    private val sessionTokenState = b_2.c0<State<String?>>()

    init {
        // Every stored-token change is mirrored into the session state as idle, replacing any
        // loading or error state there.
        tokenProvider.state
                .q(schedulerProvider.applySchedulers())
                .H { stateWithToken ->
                    sessionTokenState.c(State.idle(stateWithToken.h()?.token))
                }
                .K0()

        // Login stores token, user and credential, and reports its state to both session and login state
        loginAction.Z(i.b.e0.b.a.LATEST)
                .U { credential ->

                    api.login(credential.toBasicHeader())
                            .H()
                            .H { loginResponse ->
                                tokenProvider.saveToken(loginResponse.bearerToken().toToken())
                                // The token, user and credential are saved before the idle state
                                // is emitted.
                                accountProvider.saveUser(loginResponse.user)
                                accountProvider.saveLoginCredential(LoginCredential(credential.email, credential.password))
                            }
                            .l0 { loginResponse -> State.idle(loginResponse.bearerToken()) }
                            .t0 { t -> State.error(t) }
                            .q(schedulerProvider.applySchedulers())
                            .J0(g_2.k0(State.loading(tokenProvider.token().h()?.token)))
                            .H { state ->
                                sessionTokenState.c(state)
                                // Session and login state get the same loading, idle or error
                                // states.
                                loginState.c(state)
                            }
                }.K0()

        logoutAction.Z(i.b.e0.b.a.LATEST)
                .H {
                    // Web storage is cleared together with the token, user, payment data and
                    // ticket cache on logout.
                    WebStorage.getInstance()?.deleteAllData()
                    tokenProvider.saveToken(Token.empty)
                    // An idle state with no data makes loggedInState report an empty token.
                    sessionTokenState.c(State.idle())
                    accountProvider.saveUser(null)
                    paymentRepository.clear()
                    ticketCacheProvider.clear()
                }
                .F { error ->
                    // Log only when a logging tree is planted
                    if (r.a.a.j() > 0) {
                        r.a.a.f(null as Throwable?, "logout error: $error")
                    }
                }
                .K0()
    }

    override fun loggedInState(): g_2<State<Boolean>> {
        return sessionTokenState
                .l()
                .Z(i.b.e0.b.a.LATEST)
                .l0 { state ->
                    state.mapData { token ->
                        a.f(token.d())
                    }
                }
    }

    override fun tokenState(): g_2<Boolean> {
        return sessionTokenState.Z(i.b.e0.b.a.LATEST)
                .l0 { state -> state.data.d() }
    }

    override fun login(credential: LoginCredential) {
        loginAction.c(credential)
    }

    /**
     * Does nothing, so an anonymous login never changes any state.
     */
    override fun loginAsAnonymous(credential: LoginCredential) {
    }

    override fun loginState(): g_2<State<Unit>> {
        return loginState.Z(i.b.e0.b.a.LATEST)
                .l0 { state ->
                    state.mapDataIfPresent {}
                }
    }

    override fun logout() {
        logoutAction.c(Unit)
    }
}
