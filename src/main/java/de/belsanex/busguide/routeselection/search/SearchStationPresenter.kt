/*
 * Presenter for station search: each string from the bound Flowable starts a repository search.
 * switchMap drops the previous search when new text arrives, and each State it emits becomes a
 * loading indicator, a station list or an error on the view. The one subscription is held in a
 * field that destroy disposes.
 */
package de.belsanex.busguide.routeselection.search

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station

import app.presenter.Presenter

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class SearchStationPresenter(private val repository: StationRepository) :
        Presenter<SearchStationPresenter.View>() {
    /**
     * Starts disposed, so calling destroy before bind has nothing live to dispose.
     */
    private var disposable: Disposable = Disposable.disposed()

    fun bind(onTextChanged: Flowable<String>) {
        disposable = onTextChanged
            .switchMap { repository.search(it)  }
            .subscribe {
                when (it) {
                    is State.Loading -> {
                        view?.showLoading(true)
                    }
                    is State.Idle -> {
                        view?.showLoading(false)
                        // An Idle state with no data only hides the loading indicator.
                        it.data.ifPresent {
                            view?.showStations(it)
                        }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(it.error)
                    }
                }
            }
    }

    override fun destroy() {
        disposable.dispose()
        super.destroy()
    }

    interface View : Presenter.View2 {
        fun showStations(stations: List<Station>)
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
    }

    fun insertMyDestination(station: Station) {
        // Writes straight to the repository; the view is not updated here.
        repository.insertOrUpdateMyDestination(station)
    }
}
