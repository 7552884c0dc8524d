/*
 * Turns repository state streams into calls on the View for the current-info screen. bind runs a
 * search for each text change, and load opens two subscriptions for one type: the full list, and
 * the single entry named by a pending push notification. reload empties the repository cache
 * before loading again. Every subscription joins one CompositeDisposable, which destroy clears.
 */
package de.belsanex.busguide.currentinfo

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.subscribeBy
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.setting.app.push.PushNotificationRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class CurrentInfoPresenter(
        private val repository: CurrentInfoRepository,
        private val pushNotificationRepository: PushNotificationRepository,
        private val htmlViewRepository: HtmlViewRepository
) : Presenter<CurrentInfoPresenter.View>() {

    interface View : Presenter.View {
        fun showLoading(loading: Boolean)

        fun showError(throwable: Throwable)

        fun showEmptyView()

        fun showCurrentInfoList(list: List<CurrentInfo>)

        fun showCurrentInfo(info: CurrentInfo)
    }

    /**
     * destroy calls clear rather than dispose, which leaves this composite usable for later bind
     * or load calls.
     */
    private val disposable = CompositeDisposable()

    fun bind(onTextChanged: Flowable<String>) {
        // flatMap keeps all searches running, so the state of an older query can reach the view
        // after the state of a newer one.
        onTextChanged.flatMap { searchQuery ->
            repository.searchCurrentInfo(searchQuery)
        }.subscribeBy(
            onError = { error, _ ->
                view?.showLoading(false)
                view?.showError(error)
            },
            onLoading = {
                view?.showLoading(true)
            },
            onIdle = { pair ->
                view?.showLoading(false)
                if (pair != null) {
                    // An empty but non-null list still lands here, not in the empty view.
                    view?.showCurrentInfoList(pair)
                } else {
                    view?.showEmptyView()
                }
            }
        ).addTo(disposable)
    }

    override fun destroy() {
        super.destroy()
        disposable.clear()
    }

    fun load(type: CurrentInfoType) {
        // Shows the entry named by a pending push notification of this type
        pushNotificationRepository.getType()
            .filter {
                // If the type or the message is missing, or the type differs, nothing is emitted
                // and clear never runs, so the notification waits for a matching load; for
                // example, a PLANNED notification survives load(SHORT_TERM).
                it.isPresent
            }
            .filter { optional ->
                type.name == optional.get().name
            }
            .flatMapSingle {
                pushNotificationRepository.getMessage()
            }
            .filter {
                it.isPresent
            }
            .map {
                // The message is used as the title to find in a second getCurrentInfos fetch; the
                // first exact match wins, and no match leads to the empty view. The notification
                // is cleared on the first emitted state, which is the loading one.
                it.get()
            }
            .flatMapPublisher { title ->
                repository.getCurrentInfos(type).map { state ->
                    state.mapDataIfPresent { list ->
                        list.firstOrNull() { it.title == title }
                    }
                }
            }
            .doOnError { pushNotificationRepository.clear() }
            .doOnNext { pushNotificationRepository.clear() }
            .subscribeBy(
                onError = { error, _ ->
                    view?.showLoading(false)
                    view?.showError(error)
                },
                onLoading = {
                    view?.showLoading(true)
                },
                onIdle = { pair ->
                    view?.showLoading(false)
                    if (pair != null) {
                        view?.showCurrentInfo(pair)
                    } else {
                        view?.showEmptyView()
                    }
                }
            ).addTo(disposable)

        repository.getCurrentInfos(type).subscribeBy(
            onError = { error, _ ->
                view?.showLoading(false)
                view?.showError(error)
            },
            onLoading = {
                view?.showLoading(true)
            },
            onIdle = { pair ->
                view?.showLoading(false)
                if (pair != null) {
                    view?.showCurrentInfoList(pair)
                } else {
                    view?.showEmptyView()
                }
            }
        ).addTo(disposable)
    }

    fun reload(type: CurrentInfoType) {
        // The cache is emptied before load calls getCurrentInfos again.
        repository.clearCache()
        load(type)
    }

    fun save(title: String, html: String?) {
        htmlViewRepository.save(title, html)
    }
}
