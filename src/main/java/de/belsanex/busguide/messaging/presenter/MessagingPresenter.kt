/*
 * Drives the messaging screen: on attach it merges the push-enabled flag with the message list
 * into one State stream, shows a one-time update dialog, and later sends replies through the
 * repository. Every State is handled the same way: loading shows a spinner, idle with data shows
 * content, idle without data means no logged-in user, and error forwards the throwable. All
 * subscriptions are collected in one CompositeDisposable that destroy disposes, so nothing reaches
 * the view afterwards.
 */
package de.belsanex.busguide.messaging.presenter

import android.annotation.SuppressLint
import android.widget.EditText
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.repository.MessageRepository
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.onTextChanged
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import app.presenter.Presenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo

class MessagingPresenter constructor(
    private val preferencesRepository: PreferencesRepository,
    private val userSessionRepository: UserSessionRepository?,
    private val repository: MessageRepository,
    private val settingRepository: MessageSettingRepository
) : Presenter<MessagingPresenter.View>() {

    /**
     * Holds the subscriptions made by init, bindEditText and send. Once destroy has disposed it,
     * any disposable added later is disposed immediately.
     */
    private val disposables = CompositeDisposable()

    interface View : Presenter.View2 {

        fun showUserNotLoggedIn()

        fun showLoading(loading: Boolean)

        fun showError(error: Throwable)

        fun showUpdateDialog()

        fun enableReplyButton(enable: Boolean)

        fun showMessages(enabled: Boolean, messages: List<Message>)

        fun messageSendSucceed()

    }

    companion object {
        private const val SWK_MESSAGING_UPDATE = "SWK_MESSAGING_UPDATE"
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    @SuppressLint("CheckResult")
    private fun init() {

        // combineLatest waits until both streams have emitted, then re-emits whenever either
        // changes. The message State's data, when present, is turned into a pair with the push
        // flag, so (true, [m1, m2]) ends up as showMessages(true, [m1, m2]).
        Flowables.combineLatest(
            settingRepository.isPushEnabled(),
            repository.messages()
        ).map { pair -> pair.second.mapDataIfPresent { Pair(pair.first, it) } }
            .subscribe { state: State<Pair<Boolean, List<Message>>> ->

                when {
                    state.isLoading -> view?.showLoading(true)
                    state.isIdle -> {
                        view?.showLoading(false)
                        when {
                            state.data.isPresent -> view?.showMessages(
                                state.data.get().first,
                                state.data.get().second
                            )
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

        // The preference key acts as a once-only marker: its presence, not its value, suppresses
        // the dialog. It is written right after showing, so later attaches skip the dialog.
        if (!preferencesRepository.contains(SWK_MESSAGING_UPDATE)) {
            view?.showUpdateDialog()
            preferencesRepository.putBoolean(SWK_MESSAGING_UPDATE, true)
        }

        userSessionRepository?.let { sessionRepository ->
            sessionRepository.loggedInState()
                .filter { it.isIdle }
                .map { state: State<Boolean> ->
                    when {
                        !state.data.get() -> view?.showUserNotLoggedIn()
                    }
                }
        }

    }

    /**
     * Enables the reply button only while the field holds at least one character. The subscription
     * lives until destroy.
     */
    fun bindEditText(editText: EditText) {
        editText.onTextChanged().subscribe { s ->
            view?.enableReplyButton(!s.isEmpty())
        }.addTo(disposables)
    }

    override fun destroy() {
        disposables.dispose()
        super.destroy()
    }

    fun reload() = repository.reload()

    fun send(topic: String?, message: String) {
        // send may return null, in which case nothing is subscribed and the view is left
        // unchanged.
        repository.send(topic, message)
            ?.subscribe { state: State<Unit> ->

                when {
                    // The reply button stays disabled while the send is pending and is re-enabled
                    // on both idle and error.
                    state.isLoading -> {
                        view?.enableReplyButton(false)
                        view?.showLoading(true)
                    }
                    state.isIdle -> {
                        view?.enableReplyButton(true)
                        view?.showLoading(false)
                        when {
                            state.data.isPresent -> {
                                // After a successful send, the message list is reloaded through
                                // the repository before the view is told of success.
                                repository.reload()
                                view?.messageSendSucceed()
                            }
                            else -> view?.showUserNotLoggedIn()
                        }
                    }
                    state.isError -> {
                        view?.enableReplyButton(true)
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
