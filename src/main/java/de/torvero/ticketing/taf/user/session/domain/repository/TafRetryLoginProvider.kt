/*
 * Re-authenticates a session with stored login credentials. It reads the credential JSON from
 * shared preferences, using the store chosen by the current token's anonymous flag, and calls the
 * login API with a basic header. It turns the response into a token string and hands it to the
 * SessionTokenProvider. Retries are synchronized, so concurrent callers run one at a time.
 */
package de.torvero.ticketing.taf.user.session.domain.repository

import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.taf.di.TafApiSetting
import de.torvero.ticketing.taf.user.session.domain.webservice.TokenApi
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional
import timber.log.Timber

class TafRetryLoginProvider(
        private val apiSetting: TafApiSetting,
        private val api: TokenApi,
        private val moshi: Moshi,
        private val sharedPreferences: SharedPreferencesProvider,
        private val tokenProvider: SessionTokenProvider
) : RetryLoginProvider {

    private fun loginCredential(isAnonymous: Boolean): Optional<LoginCredential> {

        // The second argument selects the anonymous or the user store, matching the flag of the
        // current token.
        return Optional.of(sharedPreferences.getString(TafUserSessionRepository.CREDENTIAL, isAnonymous)).map {
            var t: LoginCredential? = null

            try {

                // A null or empty string skips parsing; malformed JSON is only logged, and both
                // cases leave t null.
                if (it?.isNotEmpty() == true)
                    t = moshi.adapter(LoginCredential::class.java).fromJson(it)

            } catch (e: Throwable) {
                Timber.d(e)
            }
            t
        }
    }

    // Logs in again with the stored credentials and saves the new token.
    @Synchronized
    override fun retryLogin(): Optional<Token> {
        // This flag picks which stored credential is read, and the new token keeps the same flag.
        val isAnonymous = tokenProvider.token().get().isAnonymous
        // The tree-count check skips building the log string when no logging tree is planted.
        if (Timber.treeCount() > 0) Timber.d("retryLogin isAnonymous $isAnonymous")
        return Flowable.just(loginCredential(isAnonymous)).doOnNext {
            if (Timber.treeCount() > 0) Timber.d("loginCredential ${it.isPresent}")
        }.filter { r ->
            r.isPresent
        }.flatMap { r ->

            val loginCredential = r.get()
            api.login(
                    apiSetting.toBasicHeader(),
                    loginCredential.email,
                    loginCredential.password
            ).toFlowable().map {
                // For example, tokenType "Bearer" and accessToken "abc" give "Bearer abc".
                Token("${it.tokenType} ${it.accessToken}", isAnonymous)
            }.doOnNext {
                // The token is saved before it is returned, so later token() calls see it.
                tokenProvider.saveToken(it)
            }.map {
                State.idle(it)
            }.onErrorReturn {
                State.error(it)
            }

        }.blockingFirst(State.idle()).data
    }

    override fun token(): Optional<Token> {

        return tokenProvider.token()

    }

}
