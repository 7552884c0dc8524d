/*
 * Backs the push-settings screen: on attach it subscribes to the State of the line subscriptions
 * and to the push-enabled flag. It also exposes actions that toggle push and save a changed line
 * list. Each action maps its State to spinner, content, not-logged-in or error callbacks, and
 * every subscription is kept in one CompositeDisposable that destroy disposes.
 */
package de.belsanex.busguide.messaging.presenter

import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import de.torvero.ticketing.core.rx.State
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class MessagingSettingPresenter constructor(
    private val repository: MessageSettingRepository
) : Presenter<MessagingSettingPresenter.View>() {

    private val disposables = CompositeDisposable()

    interface View : Presenter.View2 {
        fun showUserNotLoggedIn()

        fun showLoading(loading: Boolean)

        fun showError(error: Throwable)

        fun showSubscriptions(list: List<Line>)

        fun saveSucceed()

        fun showPushEnable(enable: Boolean)

        fun showSwitchEnable(enable: Boolean)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    private fun init() {

        repository.subscriptions().subscribe { state: State<List<Line>> ->

            when {
                state.isLoading -> view?.showLoading(true)
                state.isIdle -> {
                    view?.showLoading(false)
                    when {
                        // An idle State without data is read as no logged-in user rather than as
                        // an empty list.
                        state.data.isPresent -> view?.showSubscriptions(state.data.get())
                        else -> view?.showUserNotLoggedIn()
                    }
                }
                state.isError -> {
                    view?.showLoading(false)
                    state.error().ifPresent {
                        if (it != null) {
                            view?.showError(it)
                        }
                    }
                }
            }

        }.addTo(disposables)

        // Unlike subscriptions, this flag is a plain Boolean stream that drives the switch
        // directly, with no loading or error handling.
        repository.isPushEnabled().subscribe { enable ->
            view?.showPushEnable(enable)
        }.addTo(disposables)

    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    fun reload() = repository.reload()

    /**
     * Chooses enablePush or disablePush from the requested value, and a null result means no
     * request is made. While the request is pending the switch is locked. If the request ends
     * without data or with an error, the switch is shown as !enable, so a failed toggle from off
     * to on shows off again.
     */
    fun setPushEnable(enable: Boolean) {
        (if (enable) repository.enablePush() else repository.disablePush())
            ?.subscribe { state: State<*> ->

                @Suppress("CascadeIf")
                if (state.isLoading) {
                    view?.showLoading(true)
                    view?.showSwitchEnable(false)
                } else if (state.isIdle) {
                    view?.showLoading(false)
                    if (state.data.isPresent) {
                        view?.showPushEnable(enable)
                    } else {
                        view?.showPushEnable(!enable)
                        view?.showUserNotLoggedIn()
                    }
                    // The switch is unlocked on idle and on error alike, not only on success.
                    view?.showSwitchEnable(true)
                } else if (state.isError) {
                    view?.showLoading(false)
                    view?.showPushEnable(!enable)
                    state.error().ifPresent {
                        if (it != null) {
                            view?.showError(it)
                        }
                    }
                    view?.showSwitchEnable(true)
                }

            }?.let {
                it.addTo(disposables)
            }
    }

    /**
     * Saves the given line list. Idle with data reports success via saveSucceed, while idle
     * without data is treated as no logged-in user.
     */
    fun update(list: List<Line>) {
        repository.update(list)
            ?.subscribe { state: State<Unit> ->

                when {
                    state.isLoading -> view?.showLoading(true)
                    state.isIdle -> {
                        view?.showLoading(false)
                        when {
                            state.data.isPresent -> view?.saveSucceed()
                            else -> view?.showUserNotLoggedIn()
                        }
                    }
                    state.isError -> {
                        view?.showLoading(false)
                        state.error().ifPresent {
                            if (it != null) {
                                view?.showError(it)
                            }
                        }
                    }
                }

            }?.let {
                it.addTo(disposables)
            }
    }
}
