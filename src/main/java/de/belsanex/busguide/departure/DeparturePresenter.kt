/*
 * Drives a departure screen. load fetches departures for a station and date, and loadDeparture
 * fetches the route of one departure. Both map a Loading, Idle or Error state stream onto the
 * loading indicator, then content, an empty or not-found view, or an error. showAccessibilityInfo
 * and showWarnings build their views from the repository's departureResponse Maybe instead of
 * taking data from the caller. All subscriptions share one CompositeDisposable that destroy
 * clears.
 */
package de.belsanex.busguide.departure

import app.presenter.Presenter
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

class DeparturePresenter(private val repository: DepartureRepository) :
    Presenter<DeparturePresenter.View>() {
    private val disposables = CompositeDisposable()
    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    fun load(station: Station, date: Date) {
        disposables.add(repository.getDepartures(station, date)
            .subscribe { state ->
                when (state) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        // An Idle state without data counts as no response and shows the empty
                        // view, not an empty list.
                        if (state.data.isPresent) {
                            val response = state.data.get()
                            // Null departure or warning lists become empty lists, so the view
                            // always gets non-null lists.
                            view?.showDepartures(
                                response.departures ?: emptyList(),
                                response.warnings ?: emptyList()
                            )
                            // The accessibility info is currently always hidden here
                            view?.showAccessibilityInfo(false)
                        } else {
                            view?.showEmptyView()
                        }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            })
    }

    fun loadDeparture(station: Station, departure: Departure) {
        disposables.add(repository.getDepartureRoute(station, departure)
            .subscribe { state ->
                when (state) {
                    is State.Loading -> view?.showLoading(true)
                    is State.Idle -> {
                        view?.showLoading(false)
                        // A missing route is reported through a separate not-found callback rather
                        // than as an error.
                        if (state.data.isPresent) {
                            view?.showDepartureRoute(state.data.get())
                        } else {
                            view?.showDepartureRouteNotFound()
                        }
                    }
                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(state.error)
                    }
                }
            })
    }

    fun showAccessibilityInfo(station: Station) {
        // The Maybe emits at most once. If it completes without a response, neither callback runs
        // and no view is opened.
        disposables.add(repository.departureResponse
            .subscribe({ response ->
                view?.showAccessibilityInfoView(
                    response.departures?.firstOrNull()?.stopName ?: "",
                    response.accessibilityPlatforms ?: emptyList(),
                    response.accessibilityInfo(station)
                )
            }) { obj: Throwable -> obj.printStackTrace() })
    }

    fun showWarnings() {
        // Null warnings map to an empty list, so the warnings view still opens, with nothing in
        // it.
        disposables.add(repository.departureResponse
            .map { response ->
                response.warnings ?: listOf()
            }
            .subscribe({ warnings ->
                view?.showWarningsView(
                    warnings
                )
            }, { obj: Throwable -> obj.printStackTrace() }))
    }

    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
        fun showDepartures(list: List<Departure>, warnings: List<Warning>)
        fun showDepartureRoute(route: Route)
        fun showDepartureRouteNotFound()
        /**
         * title, infos and generalAccessibilityInfo are filled by showAccessibilityInfo from one
         * departure response.
         */
        fun showAccessibilityInfoView(
            title: String,
            infos: List<AccessibilityPlatform>, generalAccessibilityInfo: String?
        )

        fun showWarningsView(warnings: List<Warning>)
        /**
         * The presenter only ever passes false here, after departures load.
         */
        fun showAccessibilityInfo(visible: Boolean)
        fun showEmptyView()
    }
}
