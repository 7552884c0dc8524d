/*
 * Forwards a password change to ChangePasswordRepository, posts each of its states to state, and
 * calls UserSessionRepository.logout once a state reports isIdle.
 */
package de.torvero.ticketing.taf.user.view.model

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.user.account.domain.repository.ChangePasswordRepository

/**
 * Changes the password; afterwards the session is ended, as the credential stored for a later
 * login still holds the old password.
 */
class ChangePasswordViewModel(
    private val repository: ChangePasswordRepository,
    private val userSessionRepository: UserSessionRepository
) : RxViewModel() {

    val state = MutableLiveData<State<Unit>>()

    fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirm: String) {
        launch {
            // The state is posted before logout is called, so observers see it first; states that
            // are not idle only update state.
            repository.changePassword(currentPassword, newPassword, newPasswordConfirm).subscribe {
                state.value = it
                if (it.isIdle) {
                    userSessionRepository.logout()
                }
            }
        }
    }
}
