/*
 * Loads the stations around the user from StationRepository and forwards each state of that stream
 * to the attached View. load maps Error, Loading and Idle to the spinner, error and list calls,
 * and keeps its subscription in a CompositeDisposable that destroy clears. useStation and
 * insertMyDestination pass a chosen station straight to the repository.
 */
package de.belsanex.busguide.departure

import app.presenter.Presenter
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationRepository

class StationNearbyPresenter(private val stationRepository: StationRepository) : Presenter<StationNearbyPresenter.View>() {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    fun load() {
        // Drops any earlier subscription, so repeated load calls never leave two streams updating
        // the view.
        disposables.clear()
        val subscription = stationRepository.loadStationAround()
                .subscribe { state ->
                    when (state) {
                        is State.Error -> {
                            view?.showLoading(false)
                            view?.showError(state.error)
                        }
                        is State.Loading -> {
                            view?.showLoading(true)
                        }
                        is State.Idle -> {
                            view?.showLoading(false)
                            // An Idle state without data only hides the spinner and leaves the
                            // shown list as it was.
                            state.data.ifPresent { view?.showStationsAround(it) }
                        }
                    }
                }
        disposables.add(subscription)
    }

    fun useStation(station: Station) {
        stationRepository.useStation(station)
    }

    fun insertMyDestination(station: Station){
        stationRepository.insertOrUpdateMyDestination(station)
    }


    interface View : Presenter.View2 {
        fun showError(throwable: Throwable)

        fun showLoading(loading: Boolean)

        fun showStationsAround(stations: List<Station>)
    }
}
