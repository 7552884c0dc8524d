/*
 * Shows the stations returned by repository.getUsedStations() in the attached view and passes
 * chosen destinations to the repository. The subscription starts when a view is attached. Errors
 * are only printed, and destroy clears the held subscriptions.
 */
package de.belsanex.busguide.routeselection.search

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import app.presenter.Presenter
import de.belsanex.busguide.routeselection.model.Station

class StationHistoryPresenter(private val repository: StationRepository) :
    Presenter<StationHistoryPresenter.View>() {

    private val disposables = CompositeDisposable()

    private fun init() {
        val disposable = repository.getUsedStations().subscribe(
            { stations -> view?.showStations(stations) },
            { it.printStackTrace() }
        )
        // Keeps the subscription so destroy() can release it
        disposable.addTo(disposables)
    }

    /**
     * Each attach starts another subscription, and these accumulate in disposables until
     * destroy().
     */
    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    fun insertMyDestination(station: Station) {
        repository.insertOrUpdateMyDestination(station)
    }

    interface View : Presenter.View2 {
        fun showStations(stations: List<Station>)
    }
}
