/*
 * Keeps the session token in shared preferences. A BehaviorRelay is seeded from storage, and
 * saveToken pushes new values into it. The state stream writes each relay value to preferences and
 * emits the token read back from storage. Writes happen only while state has a subscriber, and the
 * relay replays its latest value, so a later subscriber still persists the last saved token.
 */
package de.torvero.ticketing.taf.user.session.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class TafSessionTokenProvider(
        private val sharedPreferences: SharedPreferencesProvider,
        private val schedulerProvider: SchedulerProvider
) : SessionTokenProvider {

    private val saveAction: BehaviorRelay<Optional<Token>> =
            BehaviorRelay.createDefault(Optional.of(
                    (sharedPreferences.getString(USER_SESSION_TOKEN, false) ?: "").run {
                        if (isEmpty()) sharedPreferences.getString(USER_SESSION_TOKEN, true).run {
                            Token(this, true)
                        } else Token(this, false)
                    }
            ))

    override val state: Flowable<Optional<Token>> get() {

        // LATEST drops intermediate tokens under backpressure, keeping only the newest.
        return saveAction.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext {
                    if (it.isPresent) {
                        // A non-empty token is written to the store chosen by its isAnonymous
                        // flag; an empty or absent token removes the key.
                        if (it.get().token?.isNotEmpty() == true) with(it.get()) {
                            sharedPreferences.putString(
                                    USER_SESSION_TOKEN,
                                    token,
                                    isAnonymous
                            )
                        }
                        else
                            sharedPreferences.remove(USER_SESSION_TOKEN)
                    } else sharedPreferences.remove(USER_SESSION_TOKEN)
                }
                .map {
                    // Emits the value re-read from storage rather than the relay value, so the
                    // anonymous fallback applies here too.
                    token()
                }
                .compose(
                        schedulerProvider.applySchedulers()
                )

    }

    override fun saveToken(token: Token) {

        saveAction.accept(Optional.of(token))

    }

    // Falls back to the anonymous token when no user token is stored.
    override fun token(): Optional<Token> {

        return sharedPreferences.getString(USER_SESSION_TOKEN).run {
            // isNullOrEmpty handles both a missing and a blank user token before falling back to
            // the anonymous store.
            Optional.of(if (isNullOrEmpty()) sharedPreferences.getString(USER_SESSION_TOKEN, true).run {
                Token(this, true)
            } else Token(this))
        }

    }

    companion object {
        private const val USER_SESSION_TOKEN = "user_session_token"
    }

}
