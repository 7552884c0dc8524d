/*
 * Keeps a dashboard's login flag and its current account in LiveData by subscribing, at
 * construction, to the session, user-repository and account-provider streams. Two of these
 * subscriptions write accountState, so it holds whichever one emitted last. An Unauthorized error
 * from the user stream ends the session.
 */
package de.torvero.ticketing.kit.user.view

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.model.User
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import solid.optional.Optional

class TicketDashboardViewModel(
  private val userSessionRepository: UserSessionRepository,
  private val useRepository: UserRepository,
  private val accountProvider: AccountProvider
) : RxViewModel() {
  val loggedInState = MutableLiveData<Boolean>()

  val accountState = MutableLiveData<Optional<out User>>()

  init {
    launch {
      userSessionRepository.loggedInState().subscribe {
        loggedInState.value = it.data.get()
        // A logged-in emission triggers a user reload. A missing flag counts as logged out, so
        // nothing is reloaded.
        if (it.data.or(false)) reload()
      }
    }

    launch {
      useRepository
        .user()
        .doOnNext {
          // Only an Unauthorized ApiException logs out. Other errors still pass their data, which
          // may be empty, on into accountState.
          if (it.isError && it.error().isPresent && it.error().orNull() is ApiException.Unauthorized) {
            logout()
          }
        }
        .map { it.data }
        .subscribe { accountState.value = it }
    }

    launch {
      accountProvider
        .user()
        .flatMap { user ->
          // the account is only exposed while the session is logged in
          userSessionRepository
            .loggedInState()
            .take(1)
            .map { if (!it.data.or(false)) Optional.empty() else user }
        }
        .subscribe { accountState.value = it }
    }
  }

  fun logout() = userSessionRepository.logout()

  fun reload() = useRepository.reload()
}
