/*
 * Bridges the session repository to a login screen. Once a view is attached, it subscribes to the
 * logged-in state and turns loading, idle and error states into view calls, and it closes the view
 * when a token is present. Login requests go straight to the repository, whose state stream then
 * drives the view, and destroy clears the subscriptions.
 */
package de.belsanex.busguide.mrr.user

import de.belsanex.busguide.core.baseclasses.State
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

class MrrUserSessionPresenter(private val userSessionRepository: MrrUserSessionRepository)
  : Presenter<MrrUserSessionPresenter.View>() {

  interface View: Presenter.View2 {
    fun showLoading(loading: Boolean)

    fun showError(throwable: Throwable)

    fun close()
  }

  private val disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Each call adds one more subscription to the shared composite, and only destroy clears them.
   */
  private fun init() {
    disposables.add(
        userSessionRepository.loggedInState.subscribe(Consumer { sessionState ->
          when (sessionState) {
            is State.Loading -> {
              view?.showLoading(true)
            }
            is State.Idle -> {
              view?.showLoading(false)
              // Closes the view once the user is logged in.
              sessionState.data.ifPresent { logged -> if (logged) view?.close() }
            }
            is State.Error -> {
              view?.showLoading(false)
              view?.showError(sessionState.error)
            }
          }
        }))
  }

  override fun attachView(view: View) {
    super.attachView(view)
    init()
  }

  override fun destroy() {
    disposables.clear()
    super.destroy()
  }

  fun login(mobile: String, pin: String) {
    userSessionRepository.login(mobile, pin)
  }
}
