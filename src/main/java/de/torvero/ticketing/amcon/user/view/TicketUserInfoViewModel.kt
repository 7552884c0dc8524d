/*
 * Publishes the session token to the UI once a user is logged in. The init chain waits for a
 * logged-in state and loads the user. It then forwards every token state into tokenState on the
 * main thread.
 */
package de.torvero.ticketing.amcon.user.view

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.kit.user.domain.model.Token
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import solid.optional.Optional

class TicketUserInfoViewModel(
    private val userSessionRepository: UserSessionRepository,
    private val useRepository: UserRepository,
    private val tokenProvider: SessionTokenProvider,
) : RxViewModel() {

    val tokenState: MutableLiveData<Optional<Token>> = MutableLiveData()

    init {
        launch {
            // An absent logged-in flag counts as false, so only confirmed logins pass the filter.
            userSessionRepository.loggedInState()
                .filter { it.data.or(false) }
                .flatMap {
                    // The user result itself is dropped; it only gates when the token stream is
                    // subscribed.
                    useRepository.user()
                        .flatMap {
                            tokenProvider.state
                        }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    tokenState.value = it
                }
        }
    }
}
