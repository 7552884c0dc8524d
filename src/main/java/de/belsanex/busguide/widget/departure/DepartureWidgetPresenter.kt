/*
 * Connects two repository streams, nearby stations and departures, to the attached view and to the
 * widget provider's refresh calls. Each view attachment rebuilds both subscriptions, and destroy
 * disposes them. Station lookup, load and reload requests go straight to the repository, which
 * then drives the streams.
 */
package de.belsanex.busguide.widget.departure

import android.content.Context
import app.presenter.Presenter
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import solid.optional.Optional

class DepartureWidgetPresenter(val context: Context,
                               val repository: DepartureWidgetRepository)
    : Presenter<DepartureWidgetPresenter.View>() {

    private var disposables = CompositeDisposable()

    interface View : Presenter.View2 {
        fun showDepartures(departures: List<Departure>)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        init()
    }

    private fun init() {
        // Drops subscriptions from an earlier attachment so that repeated attach calls do not
        // stack duplicate listeners.
        disposables.clear()

        // Every station emission, whatever its state, first blanks the departures shown in the
        // view.
        repository.stationsAround().subscribe { stations ->
            view?.showDepartures(emptyList())

            when {
                stations.isLoading -> DepartureWidgetProvider.sendRefreshStations(context, emptyList(), true)
                stations.isIdle -> {
                    // Loading stays on only when stations exist: three stations give true, while
                    // an absent or empty list gives false.
                    val isLoading = stations.data.isPresent && stations.data.get().isNotEmpty()

                    DepartureWidgetProvider.sendRefreshStations(context, stations.data.or(emptyList()), isLoading)
                }
                stations.isError -> DepartureWidgetProvider.sendRefreshStations(context, emptyList(), false)
            }
        }.addTo(disposables)

        repository.departures().subscribe { departures ->
            when {
                departures.isLoading -> {
                    view?.showDepartures(emptyList())
                    DepartureWidgetProvider.sendRefreshDepartures(context, true, true)
                }
                departures.isIdle -> {
                    // An idle result without data is treated as an empty list.
                    val departureList = departures.data.or(emptyList())
                    view?.showDepartures(departureList)
                    // The second argument flags an empty result, so two departures send false,
                    // false and zero departures send true, false.
                    DepartureWidgetProvider.sendRefreshDepartures(context, departureList.isEmpty(), false)
                }
                departures.isError -> {
                    view?.showDepartures(emptyList())
                    DepartureWidgetProvider.sendRefreshDepartures(context, true, false)
                }
            }
        }.addTo(disposables)
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    /**
     * Read directly from the repository, not from either stream.
     */
    fun selectedStation(): Optional<Station> = repository.selectedStation()

    fun load(station: Station) {
        repository.load(station)
    }

    fun reload() {
        repository.reload()
    }

}
