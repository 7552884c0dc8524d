/*
 * Exposes login, activation-mail and password-reset progress as LiveData of State for a login
 * screen. The login state stream is subscribed at construction, so login() only returns the
 * repository call's result and the outcome arrives through loggedInState.
 */
package de.torvero.ticketing.kit.user.view

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import io.reactivex.rxjava3.kotlin.subscribeBy

class TicketLoginViewModel(
  private val userSessionRepository: UserSessionRepository,
  private val passwordRepository: PasswordRepository
) : RxViewModel() {
  val loggedInState = MutableLiveData<State<Boolean>>()

  val resetPasswordState = MutableLiveData<State<Unit>>()

  val resendActivationEmailState = MutableLiveData<State<Unit>>()

  init {
    launch { userSessionRepository.loggedInState().subscribe { loggedInState.value = it } }
  }

  fun login(email: String, password: String) =
    userSessionRepository.login(LoginCredential(email, password))

  /**
   * Calls render with each list of cached valid tickets from the given repository. The
   * subscription is started through launch, like the others in this ViewModel.
   */
  fun checkTafAnonymousTickets(
    repository: TicketRepository,
    render: (List<OrderTicket>) -> Unit
  ) = launch { repository.cachedValidTickets().subscribeBy { render(it) } }

  fun resendActivationEmail(email: String) = launch {
    passwordRepository.resendActivationEmail(email).subscribe {
      resendActivationEmailState.value = it
    }
  }

  fun resetPassword(email: String) = launch {
    passwordRepository.resetPassword(email).subscribe {
      // When the reset reports idle, the current session is logged out before the state is
      // published.
      if (it.isIdle) userSessionRepository.logout()
      resetPasswordState.value = it
    }
  }
}
