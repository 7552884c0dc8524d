/*
 * Logs in again with a credential stored as JSON in shared preferences and saves the returned
 * bearer token through the session token provider. retryLogin blocks the calling thread until the
 * login call finishes. When no credential is stored, the default State.idle() is used and its data
 * is returned.
 */
package de.torvero.ticketing.heag.user.domain.repository

import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.model.toToken
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import timber.log.Timber

class HeagRetryLoginProvider(
        private val api: UserApi,
        private val moshi: Moshi,
        private val sharedPreferences: SharedPreferencesProvider,
        private val tokenProvider: SessionTokenProvider
) : RetryLoginProvider {

    /**
     * A null, empty or unparsable stored value leaves the mapped value null. Parse errors are
     * logged only at debug level and are not rethrown.
     */
    private fun loginCredential(): Optional<LoginCredential> = Optional
            .of(sharedPreferences.getString("login_credential"))
            .map { jsonCredential ->
                var loginCredential: LoginCredential? = null
                try {
                    if (!jsonCredential.isNullOrEmpty()) {
                        loginCredential = moshi.adapter(LoginCredential::class.java).fromJson(jsonCredential)
                    }
                } catch (t: Throwable) {
                    Timber.d(t)
                }
                loginCredential
            }

    @Synchronized
    override fun retryLogin(): Optional<Token> = Flowable
            .just(loginCredential())
            .filter { it.isPresent }
            .flatMap { optionalCredential ->
                api.login(optionalCredential.get().toBasicHeader())
                        .toFlowable()
                        .map { response -> response.bearerToken().toToken() }
                        .doOnNext { token -> tokenProvider.saveToken(token) }
                        .map { token -> State.idle<Token>(token) }
                        .onErrorReturn { State.error(it) }
            }
            .blockingFirst(State.idle())
            .data

    override fun token(): Optional<Token> = tokenProvider.token()
}
