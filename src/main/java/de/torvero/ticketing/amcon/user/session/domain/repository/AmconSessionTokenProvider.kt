/*
 * Keeps the current session token in memory and mirrors it to shared preferences. A behavior
 * relay, seeded from the stored value at construction, holds the latest token; saveToken pushes
 * into it and token() reads it. Writes to storage happen only inside the state stream, so they
 * occur only while something subscribes to state.
 */
package de.torvero.ticketing.amcon.user.session.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay

import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.model.toToken
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import solid.optional.Optional

class AmconSessionTokenProvider(
    private val sharedPreferences: SharedPreferencesProvider
) : SessionTokenProvider {

    private val saveAction = BehaviorRelay.createDefault(
        Optional.of(
            sharedPreferences.getString(USER_SESSION_TOKEN)
                .toToken()
        )
    )

    /**
     * This is a getter, so every access builds a new chain, and each subscriber writes the same
     * value to preferences again.
     */
    override val state: Flowable<Optional<Token>>
        get() = saveAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                when {
                    // An absent token or an empty token string removes the key instead of storing
                    // an empty value.
                    !it.isPresent || it.get().token.isNullOrEmpty() ->
                        sharedPreferences.remove(USER_SESSION_TOKEN)
                    else ->
                        sharedPreferences.putString(
                            USER_SESSION_TOKEN,
                            it.get().token
                        )
                }
            }

    override fun saveToken(token: Token) {
        saveAction.accept(Optional.of(token))
    }

    override fun token(): Optional<Token> {
        return saveAction.value ?: Optional.empty()
    }

    companion object {
        private const val USER_SESSION_TOKEN = "user_session_token"
    }
}
