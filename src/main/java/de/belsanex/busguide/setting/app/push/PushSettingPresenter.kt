/*
 * Binds a settings screen to four on/off push flags: three come from PushSettingRepository and one
 * from SubscriptionRepository. On attach it subscribes to each flag's stream and maps every State
 * emission onto the view. Loading shows the indicator, Idle or Error hides it, errors are
 * reported, and any carried value is applied. The toggle methods for three flags use the
 * repository's change streams in the same way, while the fourth is written through setPush without
 * feedback. All subscriptions share one CompositeDisposable that destroy clears.
 */
package de.belsanex.busguide.setting.app.push

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PushSettingPresenter(
    private val pushSettingRepository: PushSettingRepository,
    private val subscriptionRepository: SubscriptionRepository
) : Presenter<PushSettingPresenter.PushSettingView>() {

    /**
     * Holds every subscription opened by init and the toggle methods; clearing it in destroy stops
     * emissions from reaching the view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Opens four independent streams that all drive the single loading indicator: any Loading
     * shows it and any Idle or Error hides it, so if the report stream reaches Idle while the
     * disruption stream is still Loading, the indicator goes off early.
     */
    private fun init() {
        val disp = pushSettingRepository.isTrafficReportPushEnable()
            .subscribe {
                when (it) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        it.data.ifPresent { pushEnable -> view?.setReportPush(pushEnable) }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(it.error)
                        it.data.ifPresent { pushEnable -> view?.setReportPush(pushEnable) }
                    }
                }
            }

        disp.addTo(disposables)

        val disp2 = pushSettingRepository.isTrafficDisruptionPushEnable()
            .subscribe {
                when (it) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        it.data.ifPresent { pushEnable -> view?.setDisruptionPush(pushEnable) }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(it.error)
                        it.data.ifPresent { pushEnable -> view?.setDisruptionPush(pushEnable) }
                    }
                }
            }
        disp2.addTo(disposables)

        pushSettingRepository.isSpecialTrafficInfoPushEnable()
                .subscribe {
                    when (it) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            it.data.ifPresent { pushEnable -> view?.setSpecialInfoPush(pushEnable) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(it.error)
                            it.data.ifPresent { pushEnable -> view?.setSpecialInfoPush(pushEnable) }
                        }
                    }
                }.addTo(disposables)

        subscriptionRepository.isPushEnable()
                .subscribe {
                    when (it) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            it.data.ifPresent { pushEnable -> view?.setEvagDisruptionPush(pushEnable) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(it.error)
                            it.data.ifPresent { pushEnable -> view?.setEvagDisruptionPush(pushEnable) }
                        }
                    }
                }.addTo(disposables)

        // Sets the switch synchronously from the stored setting right after subscribing; a later
        // Idle or Error from isPushEnable that carries a value overwrites it.
        view?.setEvagDisruptionPush(subscriptionRepository.isSettingEnable())
    }

    /**
     * init runs only after the base attach has been called, so its subscriptions are created once
     * attachment has happened; each attach adds four new subscriptions to the shared container.
     */
    override fun attachView(view: PushSettingView) {
        super.attachView(view)
        init()
    }

    /**
     * clear disposes the current subscriptions but keeps the container usable, so a later
     * attachView can subscribe again; it runs before the base destroy.
     */
    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    /**
     * Shows whatever value the repository's change stream emits, so the displayed switch follows
     * the repository's result rather than the tapped state.
     */
    fun setDisruptionChanged() {
        pushSettingRepository.setTrafficDisruptionPushChanged()
                .subscribe {
                    when (it) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            it.data.ifPresent { pushEnable -> view?.setDisruptionPush(pushEnable) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(it.error)
                            it.data.ifPresent { pushEnable -> view?.setDisruptionPush(pushEnable) }
                        }
                    }
                }.addTo(disposables)
    }

    /**
     * Writes the value directly without subscribing or touching the view; in this class the switch
     * changes afterwards only if the isPushEnable stream from init emits again.
     */
    fun setEvagDisruptionChanged(enable: Boolean) {
        subscriptionRepository.setPush(enable)
    }

    fun setReportChanged() {
        pushSettingRepository.setTrafficReportPushChanged()
                .subscribe {
                    when (it) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            it.data.ifPresent { pushEnable -> view?.setReportPush(pushEnable) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(it.error)
                            it.data.ifPresent { pushEnable -> view?.setReportPush(pushEnable) }
                        }
                    }
                }.addTo(disposables)
    }

    fun setSpecialTrafficInfoChanged() {
        pushSettingRepository.setSpecialTrafficInfoPushChanged()
                .subscribe {
                    when (it) {
                        is State.Loading -> view?.showLoading(true)
                        is State.Idle -> {
                            view?.showLoading(false)
                            it.data.ifPresent { pushEnable -> view?.setSpecialInfoPush(pushEnable) }
                        }
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(it.error)
                            it.data.ifPresent { pushEnable -> view?.setSpecialInfoPush(pushEnable) }
                        }
                    }
                }.addTo(disposables)
    }

    /**
     * Receives the presenter's callbacks; each setter gets one switch's value, and showLoading
     * drives the indicator that all streams share.
     */
    interface PushSettingView : Presenter.View {
        fun showError(throwable: Throwable)

        fun showLoading(enable: Boolean)

        fun setReportPush(enable: Boolean)

        fun setDisruptionPush(enable: Boolean)

        fun setEvagDisruptionPush(enable: Boolean)

        fun setSpecialInfoPush(enable: Boolean)
    }
}
