package de.torvero.ticketing.taf.user.session.domain.repository

import d.g.b.b_2
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable
import q.b.Optional

class TafSessionTokenProvider(
        private val sharedPreferences: SharedPreferencesProvider,
        private val schedulerProvider: SchedulerProvider
) : SessionTokenProvider {

    /**
     * Seeded from storage: the user token wins, and an empty one falls back to the anonymous slot.
     */
    private val saveAction: b_2<Optional<Token>> =
            b_2.createDefault(Optional.of(
                    (sharedPreferences.getString(USER_SESSION_TOKEN, false) ?: "").run {
                        if (isEmpty()) sharedPreferences.getString(USER_SESSION_TOKEN, true).run {
                            Token(this, true)
                        } else Token(this, false)
                    }
            ))

    override fun getState(): Flowable<Optional<Token>> {

        return saveAction.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext {
                    // An empty token or an absent Optional clears the stored key instead of
                    // writing an empty value.
                    if (it.isPresent) {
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
                    // Emits what was just written, re-read from storage, so subscribers see the
                    // same fallback rules as token().
                    token()
                }
                .compose(
                        schedulerProvider.applySchedulers()
                )

    }

    override fun saveToken(token: Token) {

        // Saving only pushes into the subject; the value is written to storage only while
        // getState() is subscribed.
        saveAction.c(Optional.of(token))

    }

    // Falls back to the anonymous token when no user token is stored.
    override fun token(): Optional<Token> {

        return sharedPreferences.getString(USER_SESSION_TOKEN).run {
            Optional.of(if (isNullOrEmpty()) sharedPreferences.getString(USER_SESSION_TOKEN, true).run {
                Token(this, true)
            } else Token(this))
        }

    }

    companion object {
        private const val USER_SESSION_TOKEN = "user_session_token"
    }

}
