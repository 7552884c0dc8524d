/*
 * Drives the change-password screen: changePassword pushes each State into state, and once it
 * turns idle the session is rebuilt with the new password, whose progress then appears in
 * loginState through the subscription made in init.
 */
package de.torvero.ticketing.heag.user.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.user.domain.repository.ChangePasswordRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

class ChangePasswordViewModel(
    private val repository: ChangePasswordRepository,
    private val userSessionRepository: UserSessionRepository,
    private val accountProvider: AccountProvider
) : RxViewModel() {

    val state = MutableLiveData<State<Unit>>()
    val loginState = MutableLiveData<State<Unit>>()

    init {
        launch {
            // Subscribed at construction so loginState also reflects the re-login started by
            // login.
            userSessionRepository.loginState().subscribe {
                loginState.value = it
            }
        }
    }

    // Re-authenticates the session with the stored credential and the new password
    private fun login(newPassword: String) {
        // With no stored credential nothing happens; otherwise logout must come first so login
        // starts a fresh session with the copied credential, whose password alone is replaced.
        accountProvider.loginCredential().ifPresent {
            userSessionRepository.logout()
            userSessionRepository.login(it.copy(password = newPassword))
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        launch {
            repository.changePassword(oldPassword, newPassword).subscribe { s ->
                state.value = s
                if (s.isIdle) {
                    login(newPassword)
                }
            }
        }
    }

}
