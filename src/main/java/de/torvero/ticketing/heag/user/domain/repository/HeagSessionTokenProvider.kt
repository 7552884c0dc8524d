/*
 * Keeps the session token in a behavior relay seeded from shared preferences and mirrors each new
 * value back to storage. Storage is written only while something subscribes to state, because
 * persistence runs in its doOnNext.
 */
package de.torvero.ticketing.heag.user.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.model.toToken
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class HeagSessionTokenProvider(
    private val sharedPreferences: SharedPreferencesProvider
) : SessionTokenProvider {

    /**
     * The relay is seeded at construction, so token() returns the stored token even before any
     * save.
     */
    private val saveAction = BehaviorRelay
        .createDefault<Optional<Token>>(Optional
                .of(sharedPreferences.getString(USER_SESSION_TOKEN).toToken()))

    override val state: Flowable<Optional<Token>>
        get() = saveAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { token ->
                if (token.isPresent && token.get().token?.isNotEmpty() == true) {
                    sharedPreferences.putString(USER_SESSION_TOKEN, token.get().token)
                } else {
                    sharedPreferences.remove(USER_SESSION_TOKEN)
                }
            }

    override fun saveToken(token: Token) {
        saveAction.accept(Optional.of(token))
    }

    override fun token(): Optional<Token> = saveAction.value ?: Optional.empty()

    companion object {
        private const val USER_SESSION_TOKEN = "user_session_token"
    }
}
