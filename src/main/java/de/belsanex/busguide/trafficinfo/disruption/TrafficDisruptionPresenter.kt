/*
 * Loads traffic disruptions from the repository and forwards each State to the attached view as
 * loading, error, list or empty. Both attachView and reload run init. Init first turns a pending
 * disruption push into a single disruption to open, then subscribes to the full list. Bind feeds
 * search results from a text stream through the same render method. Every subscription is added to
 * one CompositeDisposable, which destroy disposes.
 */
package de.belsanex.busguide.trafficinfo.disruption

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.baseclasses.subscribeBy
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.setting.app.push.PushNotificationRepository
import de.belsanex.busguide.setting.app.push.PushType
import app.presenter.Presenter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class TrafficDisruptionPresenter(
    private val repository: TrafficDisruptionRepository,
    private val pushNotificationRepository: PushNotificationRepository,
    private val htmlViewRepository: HtmlViewRepository
) : Presenter<TrafficDisruptionPresenter.View>() {


    /**
     * Holds the subscriptions made by init and bind, so destroy can dispose all of them at once.
     */
    private val disposable = CompositeDisposable()

    private fun init() {
        // Opens the disruption announced by a pending push notification, if any
        val push = pushNotificationRepository
            .getType()
            .filter { it.isPresent }
            .filter { PushType.DISRUPTION == it.get() }
            .flatMapSingle {
                // Only reached when the stored push type is DISRUPTION. The message it returns is
                // then passed to getDisruption as the disruption id.
                pushNotificationRepository.getMessage()
            }
            .filter { it.isPresent }
            .map { it.get() }
            .flatMapPublisher { id -> repository.getDisruption(id) }
            .doOnError {
                // The push is cleared on error and on each emitted disruption, so it is not opened
                // again the next time init runs.
                pushNotificationRepository.clear()
            }
            .doOnNext {
                pushNotificationRepository.clear()
            }

        push.subscribeBy(
            onError = { t, _ ->
                view?.showLoading(false)
                view?.showError(t)
            },
            onLoading = {
                view?.showLoading(true)
            },
            onIdle = { disruption ->
                view?.showLoading(false)
                disruption?.let { view?.showTrafficDisruption(it) }
            }
        ).addTo(disposable)

        repository.disruptions.subscribe {
            render(it)
        }.addTo(disposable)
    }

    /**
     * An Idle state with absent data goes to showEmptyView. An Idle state holding an empty list
     * goes to showTrafficDisruptions, which the fragment also routes to its empty view.
     */
    private fun render(state: State<List<TrafficDisruption>>) {
        when(state) {
            is State.Loading -> view?.showLoading(true)
            is State.Idle -> {
                view?.showLoading(false)
                if (state.data.isPresent) view?.showTrafficDisruptions(state.data.get())
                else view?.showEmptyView()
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
     * Each emitted text starts a searchReports call. With flatMap, earlier searches keep running,
     * so results from several queries can interleave in render.
     */
    fun bind(onTextChanged: Flowable<String>) {
        onTextChanged
            .flatMap { text ->
                repository.searchReports(text)
            }
            .subscribe {
                render(it)
            }
            .addTo(disposable)
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    fun reload() {
        // The cache is cleared before init subscribes again.
        repository.clearCache()
        init()
    }

    fun save(title: String, html: String?) {
        htmlViewRepository.save(title, html)
    }

    interface View : Presenter.View2 {
        fun showEmptyView()
        fun showError(throwable: Throwable)
        fun showLoading(loading: Boolean)
        fun showTrafficDisruption(disruption: TrafficDisruption)
        fun showTrafficDisruptions(list: List<TrafficDisruption>)
    }
}
