package de.belsanex.busguide.mrr

import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber
import de.belsanex.busguide.mrr.register.MrrRegisterRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import app.presenter.a

/**
 * The session repository may be null; register() then does nothing.
 */
class MrrRegisterPresenter(
        private val registerRepository: MrrRegisterRepository,
        private val userSessionRepository: UserSessionRepository?
) : a<MrrRegisterPresenter.View>() {

    private val disposable = i.b.e0.c.a()

    /**
     * Every attach subscribes again, so a presenter should be attached once per view and destroyed
     * in between.
     */
    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    private fun init() {
        registerRepository.registerState()
                .S0(object : CompletableStateSubscriber<Boolean>() {

                    override fun onLoading(oldData: q.b.a<Boolean>) {
                        view?.showLoading(true)
                    }

                    override fun onIdle(data: q.b.a<Boolean>) {
                        view?.showLoading(false)
                        // An idle state with no value is the initial state, before any
                        // registration, and shows no outcome; a true value means newly registered,
                        // false means the user already existed.
                        if (data.d()) {
                            if (data.b()) {
                                view?.showRegisterSucceeded()
                            } else {
                                view?.showUserExists()
                            }
                        }
                    }

                    override fun onError(throwable: Throwable, oldData: q.b.a<Boolean>) {
                        view?.showLoading(false)
                        view?.showError(throwable)
                    }
                })
                .let { i.b.e0.h.a.a(it, disposable) }
    }

    /**
     * Clearing the subscriptions stops later state changes from reaching a detached view.
     */
    override fun destroy() {
        super.destroy()
        disposable.d()
    }

    /**
     * Logged-in users are registered, everyone else is sent to the login screen. Each call adds
     * another subscription that lives until destroy.
     */
    fun register() {
        // Only settled login states that carry a value decide between registering and logging in
        userSessionRepository
            ?.loggedInState()
            ?.Q { it.isIdle && it.data.d() }
            ?.l0 { it.data.b() }
            ?.L0 { result ->
                if (result == true) {
                    registerRepository.register()
                } else {
                    view?.showTicketingLoginView()
                }
            }
            ?.let { i.b.e0.h.a.a(it, disposable) }
    }

    interface View : a.a_2 {
        fun showLoading(loading: Boolean)

        fun showError(throwable: Throwable)

        fun showRegisterSucceeded()

        fun showUserExists()

        fun showTicketingLoginView()
    }
}
