/*
 * Bridges the repository's state stream to a view. Attaching a view subscribes to repository.state
 * and turns Loading, Idle and Error into showLoading, showData and showError calls. destroy
 * disposes that subscription. reload and select pass straight to the repository.
 */
package de.belsanex.busguide.map.maplayer

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class MapLayerPresenter(
    val repository: MapLayerRepository
) : Presenter<MapLayerPresenter.View>() {

    private var disposables = CompositeDisposable()

    private fun init() {
        val subscription = repository.state
            .subscribe {
                when (it) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        // An Idle state without data only hides the spinner.
                        it.data.ifPresent {
                            view?.showData(it.first, it.second)
                        }
                    }
                    is State.Error -> {
                        // The spinner is hidden before the error is shown.
                        view?.showLoading(false)
                        view?.showError(it.error)
                    }
                }
            }

        subscription.addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)

        // init runs after super.attachView, since the first Loading state arrives during subscribe
        // and is delivered through view.
        init()
    }

    override fun destroy() {
        disposables.dispose()

        super.destroy()
    }

    fun reload() = repository.reload()

    fun select(layer: MapLayer) = repository.select(layer)

    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showData(list: List<MapLayer>, selected: MapLayer)
        fun showError(throwable: Throwable)
    }
}
