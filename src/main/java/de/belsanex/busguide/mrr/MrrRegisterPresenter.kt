/*
 * Connects the registration screen to MrrRegisterRepository and the user session. attachView
 * subscribes to the repository's register state and maps its loading, idle and error phases onto
 * View calls. register() first checks the login state, then either starts registration or asks the
 * view to show the login screen. The registration outcome is never returned from register(); it
 * arrives later through the register-state subscription. Every subscription sits in one
 * CompositeDisposable that destroy clears, and each view call tolerates a missing view.
 */
package de.belsanex.busguide.mrr

import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber
import de.belsanex.busguide.mrr.register.MrrRegisterRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import solid.optional.Optional

class MrrRegisterPresenter(
        private val registerRepository: MrrRegisterRepository,
        private val userSessionRepository: UserSessionRepository?
) : Presenter<MrrRegisterPresenter.View>() {

    private val disposable = CompositeDisposable()

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    /**
     * Runs on each attachView, so each attach adds another register-state subscription.
     */
    private fun init() {
        registerRepository.registerState()
                .subscribeWith(object : CompletableStateSubscriber<Boolean>() {

                    override fun onLoading(oldData: Optional<Boolean>) {
                        view?.showLoading(true)
                    }

                    // Idle with true means registered and false means the user already exists; an
                    // empty Optional only hides the spinner.
                    override fun onIdle(data: Optional<Boolean>) {
                        view?.showLoading(false)
                        if (data.isPresent) {
                            if (data.get()) {
                                view?.showRegisterSucceeded()
                            } else {
                                view?.showUserExists()
                            }
                        }
                    }

                    override fun onError(throwable: Throwable, oldData: Optional<Boolean>) {
                        view?.showLoading(false)
                        view?.showError(throwable)
                    }
                })
                .addTo(disposable)
    }

    override fun destroy() {
        super.destroy()
        disposable.clear()
    }

    /**
     * If userSessionRepository is null, the whole chain is skipped and nothing happens.
     */
    fun register() {
        // Only settled login states that carry a value decide between registering and logging in
        userSessionRepository
            ?.loggedInState()
            ?.filter { it.isIdle && it.data.isPresent }
            ?.map { it.data.get() }
            ?.subscribe { result ->
                if (result == true) {
                    // The result shows up only in the register-state subscription set up in init.
                    registerRepository.register()
                } else {
                    view?.showTicketingLoginView()
                }
            }
            ?.addTo(disposable)
    }

    /**
     * Implemented by the fragment; every call goes through the nullable view, so it is skipped
     * when no view is attached.
     */
    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)

        fun showError(throwable: Throwable)

        fun showRegisterSucceeded()

        fun showUserExists()

        fun showTicketingLoginView()
    }
}
