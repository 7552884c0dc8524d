/*
 * Supplies a station overview screen with three station lists: used stations, destination
 * favorites and nearby stations. Attaching a view starts subscriptions to the repository's used
 * and destination station streams. The nearby list loads only when load() is called and arrives as
 * a Loading, Idle or Error state stream. Every subscription goes into one CompositeDisposable that
 * destroy() clears. Results reach the screen only through the nullable view, so nothing is shown
 * while no view is attached.
 */
package de.belsanex.busguide.departure

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DepartureMonitorPresenter(private val stationRepository: StationRepository) :
    Presenter<DepartureMonitorPresenter.View>() {
    /**
     * Holds every subscription made by loadDb and load until destroy clears them.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: View) {
        super.attachView(view)
        // Each attach adds two new subscriptions, and earlier ones stay in disposables until
        // destroy.
        loadDb()
    }

    fun loadDb() {
        // Errors from either stream are only printed, and the view gets no error callback for
        // these lists.
        disposables.add(
            stationRepository.getUsedStations()
                .subscribe({ stations: List<Station> ->
                    view?.showUsedStations(
                        stations
                    )
                },
                    { obj: Throwable -> obj.printStackTrace() })
        )
        disposables.add(
            stationRepository.getMyDestinationStations()
                .subscribe({ stations: List<Station> ->
                    view?.showFavorites(
                        stations
                    )
                },
                    { obj: Throwable -> obj.printStackTrace() })
        )
    }

    fun load() {
        disposables.add(stationRepository.loadStationAround()
            .subscribe { state ->
                when (state) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        // Only the first three stations are shown: five stations give the first
                        // three, two give both. An empty Optional just hides the loading
                        // indicator.
                        state.data.ifPresent { stations -> view?.showStationsAround(stations.take(3)) }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            })
    }

    fun updateMyDestination(station: Station) {
        // Writes to the repository only, and the view is not called from here.
        stationRepository.insertOrUpdateMyDestination(station)
    }

    fun deleteMyDestination(station: Station) {
        stationRepository.deleteStation(station)
    }

    override fun destroy() {
        // clear disposes the subscriptions but leaves the container usable, so later subscriptions
        // can still be added.
        disposables.clear()
        super.destroy()
    }

    interface View : Presenter.View2 {
        fun showUsedStations(stations: List<Station>)
        fun showStationsAround(stations: List<Station>)
        fun showFavorites(stations: List<Station>)
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
    }
}
