/*
 * Turns the deep-link state held in DeepLinkRepository into navigation when getData is called. It
 * checks three sources in a fixed order: a view type, then a navigation target, then route
 * parameters. It acts only on the first one present. Screens are opened through AppNavigator or
 * the attached View. In the navigation case it loads a station asynchronously and stores a route
 * request before navigating.
 */
package de.belsanex.busguide.routeselection.deeplink

import timber.log.Timber

import android.content.res.Resources
import android.text.TextUtils
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.routeselection.route.RouteRequest
import de.belsanex.busguide.routeselection.search.createFromCurrentDate
import app.presenter.Presenter
import dagger.Lazy
import io.reactivex.rxjava3.disposables.Disposable

class DeepLinkPresenter(
    private val appNavigator: AppNavigator,
    private val deepLinkRepository: DeepLinkRepository,
    private val resources: Lazy<Resources>,
    private val routeRepository: Lazy<RouteRepository>
) : Presenter<DeepLinkPresenter.View>() {

    /**
     * Starts already disposed so that destroy can dispose it even when no station load ever ran.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Cancels any pending station load and drops the stored deep link before the base teardown.
     */
    override fun destroy() {
        disposable.dispose()
        deepLinkRepository.clear()
        super.destroy()
    }

    fun getData() {
        val viewType = deepLinkRepository.viewType
        val navigation = deepLinkRepository.navigation
        val deepLinkParams = deepLinkRepository.deepLinkParams
        if (viewType.isPresent()) {
            Timber.d("Deep link, viewType $viewType")
            // A view type string that matches none of these branches opens nothing, but the
            // repository is still cleared below.
            when (viewType.get().viewType) {
                "tickets" -> {
                    val sku = viewType.get().sku
                    // Without an sku the navigator opens the general ticket screen; with one, the
                    // view shows that specific ticket.
                    if (sku == null) {
                        appNavigator.showTicket()
                    } else {
                        view?.showTicket(sku)
                    }
                }
                "bikeStations" -> appNavigator.showBikeStation()
                "map" -> appNavigator.showMap()
                "departures" -> if (TextUtils.isEmpty(viewType.get().stationID)) {
                    appNavigator.showDeparture()
                } else {
                    appNavigator.showDeparture(Station(
                        id = viewType.get().stationID!!,
                        StationType.Stop.value,
                        name = ""
                    ))
                }
                "verkehrshinweise" -> appNavigator.showTrafficReport()
            }
            deepLinkRepository.clear()
        } else if (navigation.isPresent()) {
            Timber.d("Deep link, viewType $navigation")
            // Reassigning stores the handle that destroy disposes. The loaded station becomes the
            // destination of a departure-now route that starts at the current location, set in
            // RouteRepository before navigating.
            disposable = deepLinkRepository.navigation.get()
                .doOnSubscribe { view?.showLoading(true) }
                .doOnSuccess { station ->
                    deepLinkRepository.clear()
                    routeRepository.get().setRequest(
                        RouteRequest(
                            Station.createFromCurrentLocation(resources.get()),
                            null,
                            station,
                            TripDate.Type.Departure.createFromCurrentDate(),
                            null
                        )
                    )
                }
                .subscribe({
                    view?.showLoading(false)
                    appNavigator.showRouteNavigation()
                }, {
                    // Any error from the station load hides the spinner and reports that no
                    // navigation target was found.
                    view?.showLoading(false)
                    view?.showNavigationNotFoundError()
                })
        } else if (deepLinkParams.isPresent()) {
            Timber.d("Deep link $deepLinkParams")
            // In this branch the parameters are only signalled to the view; the repository is not
            // cleared here.
            view?.showSearchRouteView()
        }
    }

    /**
     * Callbacks the presenter makes through view?, so each one is skipped while no view is
     * attached.
     */
    interface View : Presenter.View2 {
        fun showLoading(loading: Boolean)
        fun showNavigationNotFoundError()
        fun showSearchRouteView()
        fun showTicket(sku: String)
    }
}
