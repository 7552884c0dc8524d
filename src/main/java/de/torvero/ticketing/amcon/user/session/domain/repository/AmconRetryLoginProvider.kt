/*
 * Performs a silent re-login from stored credentials and returns the resulting token. retryLogin
 * reads the JSON credential from shared preferences, adds the configured client id, and calls the
 * login endpoint. It hands the new token to the SessionTokenProvider, which owns its storage, and
 * token() reads back from that same provider.
 */
package de.torvero.ticketing.amcon.user.session.domain.repository

import com.squareup.moshi.Moshi

import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.user.session.domain.model.AmconLoginCredential
import de.torvero.ticketing.amcon.user.session.domain.webservice.UserSessionApi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider

import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

import timber.log.Timber

class AmconRetryLoginProvider(
    private val apiSetting: AmconApiSetting,
    private val api: UserSessionApi,
    private val moshi: Moshi,
    private val sharedPreferences: SharedPreferencesProvider,
    private val tokenProvider: SessionTokenProvider
) : RetryLoginProvider {

    /**
     * Synchronized so that concurrent callers run their blocking logins one after another instead
     * of in parallel.
     */
    @Synchronized
    override fun retryLogin(): Optional<Token> {
        // Blocks the calling thread until the login finishes. With no credential, the filter
        // empties the stream and blockingFirst falls back to an idle state, whose data is
        // returned.
        return Flowable.just(loginCredential())
            .filter { it.isPresent }
            .flatMap { optional ->
                api
                    .login(optional.get().toCredential())
                    .toFlowable()
                    .map {
                        // The token comes from the authorization response header, not from the
                        // body.
                        Token(it.headers()["authorization"])
                    }
                    .doOnNext {
                        tokenProvider.saveToken(it)
                    }
                    .map { State.idle(data = it) }
                    .onErrorReturn {
                        // Request errors become an error state, so retryLogin returns that state's
                        // data instead of throwing.
                        State.error(it)
                    }

            }
            .blockingFirst(State.idle())
            .data
    }

    override fun token(): Optional<Token> {
        return tokenProvider.token()
    }

    private fun LoginCredential.toCredential(): AmconLoginCredential =
        AmconLoginCredential(email = email, password = password, clientId = apiSetting.clientId)

    private fun loginCredential(): Optional<LoginCredential> {
        return Optional
            .of(sharedPreferences.getString("login_credential"))
            .map {
                try {
                    // An absent or empty stored string yields null, and so does a JSON parse
                    // failure below.
                    if (it.isNullOrEmpty())
                        null
                    else
                        moshi
                            .adapter(LoginCredential::class.java)
                            .fromJson(it)
                } catch (e: Throwable) {
                    Timber.d(e)
                    null
                }
            }
    }
}
