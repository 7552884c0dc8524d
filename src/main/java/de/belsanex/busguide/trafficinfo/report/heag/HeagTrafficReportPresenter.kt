/*
 * Drives the traffic report list from repository state streams and opens a report named by a
 * pending push notification. attachView calls init, which subscribes to the full list and to the
 * push check, and bind adds a search stream. All subscriptions share one CompositeDisposable,
 * which destroy disposes. Each State is turned into View calls, and the loading indicator is
 * switched off on both Idle and Error.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.baseclasses.subscribeBy
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.setting.app.push.PushNotificationRepository
import de.belsanex.busguide.setting.app.push.PushType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class HeagTrafficReportPresenter @Inject constructor(
    private val repository: HeagTrafficReportRepository,
    private val pushNotificationRepository: PushNotificationRepository,
    private val htmlViewRepository: HtmlViewRepository
) : Presenter<HeagTrafficReportPresenter.View>() {
    private val disposable = CompositeDisposable()

    interface View : Presenter.View2 {
        fun showEmptyView()
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
        fun showTrafficReport(heagTrafficReport: HeagTrafficReport)
        fun showTrafficReports(list: List<HeagTrafficReport>)
    }

    private fun render(state: State<List<HeagTrafficReport>>) {
        when (state) {
            is State.Loading -> view?.showLoading(true)
            is State.Idle -> {
                view?.showLoading(false)
                when {
                    // Idle with absent data leads to the empty state instead of a list.
                    state.data.isPresent -> view?.showTrafficReports(state.data.get())
                    else -> view?.showEmptyView()
                }
            }
            is State.Error -> {
                view?.showLoading(false)
                view?.showError(state.error)
            }
        }
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    /**
     * Binds the presenter with the search field.
     */
    fun bind(onTextChanged: Flowable<String>) {
        // Each search text starts its own repository search, and its states go through the same
        // render as the full list.
        onTextChanged
            .flatMap { repository.searchReports(it) }
            .subscribe { render(it) }
            .addTo(disposable)
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    fun init() {
        // Only a stored push of type REPORT with a present message leads to loading that named
        // report; otherwise the chain ends without any view call.
        pushNotificationRepository
            .getType()
            .filter { it.isPresent }
            .filter { PushType.REPORT == it.get() }
            .flatMapSingle { pushNotificationRepository.getMessage() }
            .filter { it.isPresent }
            .map { it.get() }
            .flatMapPublisher { repository.getReport(it) }
            .doOnError { pushNotificationRepository.clear() }
            .doOnNext { pushNotificationRepository.clear() }
            .subscribeBy(onError = { error, _ ->
                view?.showLoading(false)
                view?.showError(error)
            }, onLoading = {
                view?.showLoading(true)
            }, onIdle = {
                view?.showLoading(false)
                it?.let { view?.showTrafficReport(it) }
            })
            .addTo(disposable)

        repository
            .reports()
            .subscribe { render(it) }
            .addTo(disposable)
    }

    fun reload() {
        repository.clearCache()
        // After the cache is cleared, init repeats both the push check and the list subscription.
        init()
    }

    fun save(title: String, html: String?) {
        htmlViewRepository.save(title, html)
    }
}
