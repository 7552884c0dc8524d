/*
 * Holds the app's session token state and runs login, logout and automatic sign-in through Rx
 * relays that are subscribed once in the constructor. Each login result is saved to the token
 * provider and preferences, then published as a State to both the replaying session relay and the
 * login relay. Logout only clears local repositories and saves an empty token. Whenever the
 * provider reports no usable token, migrated credentials are tried, and an anonymous user is
 * registered as a fallback.
 */
package de.torvero.ticketing.taf.user.session.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.configuration.ConfigurationRepository
import de.torvero.ticketing.taf.di.TafApiSetting
import de.torvero.ticketing.taf.migration.MigrationRepository
import de.torvero.ticketing.taf.notification.domain.NotificationRepository
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.user.account.domain.webservice.UserApi
import de.torvero.ticketing.taf.user.session.domain.model.RegisterAnonymousRequest
import de.torvero.ticketing.taf.user.session.domain.webservice.TokenApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import solid.optional.Optional
import timber.log.Timber
import java.util.UUID

class TafUserSessionRepository(
    private val apiSetting: TafApiSetting,
    private val api: TokenApi,
    private val userApi: UserApi,
    private val sessionTokenProvider: SessionTokenProvider,
    private val schedulerProvider: SchedulerProvider,
    moshi: Moshi,
    private val sharedPreferences: SharedPreferencesProvider,
    private val paymentRepository: PaymentRepository,
    private val notificationRepository: NotificationRepository,
    private val ticketRepository: TicketRepository,
    private val configurationRepository: ConfigurationRepository,
    private val migrationRepository: MigrationRepository,
    private val accountProvider: AccountProvider
) : UserSessionRepository {

    /**
     * Pairs a credential with its anonymous flag and is consumed only by the login pipeline in
     * init.
     */
    private val loginAction = PublishRelay.create<Pair<LoginCredential, Boolean>>()
    private val logoutAction = PublishRelay.create<Unit>()

    /**
     * BehaviorRelay replays the latest state, so new subscribers to loggedInState and tokenState
     * start from the current session.
     */
    private val sessionTokenState = BehaviorRelay.create<State<Token>>()
    /**
     * As a PublishRelay, this delivers only login results emitted after a subscriber joins, never
     * an earlier one.
     */
    private val loginState = PublishRelay.create<State<Token>>()
    private val adapter: JsonAdapter<LoginCredential> = moshi.adapter(LoginCredential::class.java)

    init {
        // Mirrors every provider state into sessionTokenState as idle; an absent token becomes an
        // idle state with null data.
        sessionTokenProvider.state
            .compose(schedulerProvider.applySchedulers())
            .doOnNext { sessionTokenState.accept(State.idle(it.orNull())) }
            .subscribe()

        // flatMap runs logins concurrently instead of cancelling earlier ones. Errors are turned
        // into State.error inside, so a failed login never ends this relay subscription.
        loginAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { (credential, isAnonymous) ->
                api.login(apiSetting.toBasicHeader(), credential.email, credential.password)
                    .doOnSuccess {
                        // Joins type and token with a space: tokenType Bearer and accessToken abc
                        // give "Bearer abc".
                        sessionTokenProvider.saveToken(
                            Token(
                                "${it.tokenType} ${it.accessToken}",
                                isAnonymous
                            )
                        )
                        sharedPreferences.putString(
                            CREDENTIAL,
                            adapter.toJson(credential),
                            isAnonymous
                        )
                    }
                    .toFlowable()
                    .map {
                        State.idle(
                            Token(
                                "${it.tokenType} ${it.accessToken}",
                                isAnonymous
                            )
                        )
                    }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading(sessionTokenProvider.token().orNull())))
                    .doOnNext {
                        // Every emission reaches both relays, including the leading loading state
                        // that carries the current token.
                        sessionTokenState.accept(it)
                        loginState.accept(it)
                    }
            }
            .subscribe()

        // Logout makes no server call; it clears local data in this order and saves Token.empty
        // last.
        logoutAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                paymentRepository.clear()
                notificationRepository.clear()
                ticketRepository.clear()
                configurationRepository.clear()
                accountProvider.saveUser(null)
                // If the provider then reports this token as having no token string, the recovery
                // pipeline below starts a new sign-in.
                sessionTokenProvider.saveToken(Token.empty)
            }
            .subscribe()

        // Without a session token, log in with migrated credentials or register an anonymous user
        sessionTokenProvider.state
            .filter { !it.isPresent || it.get().token.isNullOrEmpty() }
            .flatMapSingle {
                // Looks up migrated full-account credentials; if found, stores them as
                // non-anonymous and queues a regular login.
                val migrationUser = migrationRepository.migrationUser()
                    .doOnSuccess { credential ->
                        credential.ifPresent {
                            sharedPreferences.putString(
                                CREDENTIAL,
                                adapter.toJson(credential.get()),
                                false
                            )
                            login(credential.get())
                        }
                    }

                // Does the same for migrated anonymous credentials, which log in directly through
                // loginAsAnonymous instead of through the relay.
                val migrationAnonymous = migrationRepository.migrationAnonymous()
                    .doOnSuccess { credential ->
                        if (credential.isPresent) {
                            sharedPreferences.putString(
                                CREDENTIAL,
                                adapter.toJson(credential.get()),
                                true
                            )
                            loginAsAnonymous(credential.get())
                        }
                    }
                // zip subscribes to both lookups, so each lookup that finds credentials fires its
                // own login. The when only decides the returned value: it prefers the user and
                // registers a new anonymous user when neither lookup found credentials.
                Singles.zip(migrationUser, migrationAnonymous)
                    .flatMap { (user, anonymous) ->
                        when {
                            user.isPresent -> Single.just(user)
                            anonymous.isPresent -> Single.just(anonymous)
                            else -> registerAnonymousUser()
                        }
                    }
                    .onErrorReturn {
                        // Logs and swallows failures, including ones from generateToken, so the
                        // subscription on the provider state keeps running.
                        Timber.e(it)
                        Optional.empty()
                    }
            }
            .subscribe()
    }

    /**
     * Creates an anonymous account with a random UUID as its password. It gets a client token with
     * the basic header, calls registerAnonymous, and pairs the returned email with that password.
     * The credential is saved and sent through loginAction, so the session state shows loading
     * first. A registration failure yields an empty Optional.
     */
    private fun registerAnonymousUser(): Single<Optional<LoginCredential>> = Single.just(
        UUID.randomUUID().toString()
    )
        .map { RegisterAnonymousRequest(password = it) }
        .flatMap { request ->
            api.generateToken(apiSetting.toBasicHeader())
                .flatMap { token ->
                    userApi.registerAnonymous(token.toHeader(), request)
                        .map { response -> LoginCredential(response.emailAddress, request.password) }
                        .doOnSuccess {
                            sharedPreferences.putString(CREDENTIAL, adapter.toJson(it), true)
                            loginAction.accept(Pair(it, true))
                        }
                        .map { Optional.of(it) }
                        .onErrorReturn {
                            Timber.e(it)
                            Optional.empty()
                        }
                }
                .compose(schedulerProvider.applySchedulers())
        }

    /**
     * Reports logged in only for a non-anonymous, non-empty token; distinctUntilChanged drops
     * repeated equal States before mapping.
     */
    override fun loggedInState(): Flowable<State<Boolean>> = sessionTokenState
        .distinctUntilChanged()
        .toFlowable(BackpressureStrategy.LATEST)
        .map { data -> data.mapData(LoggedInStateMapper) }
        .compose(schedulerProvider.applySchedulers())

    /**
     * Queues a non-anonymous login; its result arrives through loginState and loggedInState.
     */
    override fun login(credential: LoginCredential) = loginAction.accept(Pair(credential, false))

    /**
     * Logs in anonymously outside loginAction, so unlike relay logins no loading state is emitted
     * first; errors still reach both relays as State.error.
     */
    override fun loginAsAnonymous(credential: LoginCredential) {
        api.login(
            apiSetting.toBasicHeader(), credential.email, credential.password
        )
            .doOnSuccess {
                sessionTokenProvider.saveToken(Token("${it.tokenType} ${it.accessToken}", true))
                sharedPreferences.putString(CREDENTIAL, adapter.toJson(credential), true)
            }
            .toFlowable()
            .map { State.idle(Token("${it.tokenType} ${it.accessToken}", true)) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .doOnNext {
                sessionTokenState.accept(it)
                loginState.accept(it)
            }
            .subscribe({}, {})
    }

    /**
     * Emits only the results of logins made after subscription, each reduced to a Unit state by
     * LoginStateMapper.
     */
    override fun loginState(): Flowable<State<Unit>> = loginState
        .toFlowable(BackpressureStrategy.LATEST)
        .map { data -> data.mapDataIfPresent(LoginStateMapper) }

    override fun logout() = logoutAction.accept(Unit)

    /**
     * True for any non-empty token, anonymous ones included, unlike loggedInState. Distinctness is
     * checked on whole States, so two different States that both map to true each emit.
     */
    override fun tokenState(): Flowable<Boolean> = sessionTokenState
        .toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
        .map { it.data.isPresent && it.data.orNull()?.token?.isNotEmpty() == true }

    companion object {
        /**
         * Preference key for the JSON of the last credential used to log in or register.
         */
        const val CREDENTIAL = "CREDENTIAL"
    }
}
