/*
 * Connects the repository's State streams to the View. Loading turns the spinner on, Idle turns it
 * off and passes on any data, and Error turns it off and reports the throwable. All subscriptions
 * go into one CompositeDisposable, which destroy disposes. Attaching a view loads the list, and
 * reload clears the cache first.
 */
package de.belsanex.busguide.netplan

import app.presenter.Presenter

import de.belsanex.busguide.core.baseclasses.State

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.io.File

class LinePlanPresenter internal constructor(private val repository: LinePlanRepository) :
    Presenter<LinePlanPresenter.View>() {
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Each call adds a new subscription. Older ones stay active until destroy, and no scheduler is
     * set, so callbacks run on whatever thread the repository emits on.
     */
    private fun load() {
        repository.linePlans.subscribe { state: State<List<LinePlan>> ->
            when (state) {
                is State.Loading -> view?.showLoading(true)
                is State.Idle -> {
                    view?.showLoading(false)
                    // The data is optional, so an Idle state without data only hides the spinner.
                    state.data.ifPresent {
                        view?.showLinePlans(it)
                    }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    view?.showError(state.error)
                }
            }
        }.addTo(disposables)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        load()
    }

    override fun destroy() {
        // After disposal, anything added to this composite is disposed at once, so this presenter
        // cannot load again after destroy.
        disposables.dispose()
        super.destroy()
    }

    fun loadLinePlan(linePlan: LinePlan) {
        repository.getLinePlan(linePlan.id).subscribe { state: State<File> ->
            when (state) {
                is State.Loading -> {
                    view?.showLoading(true)
                }
                is State.Idle -> {
                    view?.showLoading(false)
                    state.data.ifPresent {
                        view?.showLinePlan(it)
                    }
                }
                is State.Error -> {
                    view?.showLoading(false)
                    view?.showError(state.error)
                }
            }
        }.addTo(disposables)
    }

    fun reload() {
        // The cache is cleared before the new subscription is made.
        repository.clearCache()
        load()
    }

    interface View : Presenter.View2 {
        fun showError(throwable: Throwable)
        fun showLinePlan(file: File)
        fun showLinePlans(list: List<LinePlan>)
        fun showLoading(loading: Boolean)
    }
}
