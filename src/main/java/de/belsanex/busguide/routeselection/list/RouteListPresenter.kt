/*
 * Connects a route repository to a view. On attach it logs the requested departure and
 * destination, then subscribes to the repository's route state stream. Loading, Idle and Error
 * states become loading, routes and error calls on the view. The subscription is kept in a
 * composite container that is cleared on each attach and on destroy. The remaining methods pass
 * reload, load and route selection actions straight to the repository.
 */
package de.belsanex.busguide.routeselection.list

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteListObject
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository
import de.belsanex.busguide.routeselection.route.RouteRepository
import app.presenter.Presenter

class RouteListPresenter(
    private val repository: RouteRepository,
    private val originalResponseRepository: OriginalResponseRepository
) : Presenter<RouteListPresenter.View>() {

    interface View : Presenter.View2 {
        fun log(departure: String?, destination: String?)

        fun showError(throwable: Throwable)

        fun showLoading(loading: Boolean)

        fun showRoutes(
            list: List<RouteListObject>,
            hasSession: Boolean,
            routes: List<Route>
        )
    }

    /**
     * clear() disposes the held subscriptions but leaves the container usable for the next attach.
     */
    private val disposable = CompositeDisposable()

    /**
     * Runs on each attach; attachView clears the previous routes subscription from the container first.
     */
    private fun init() {
        // logging
        val (departure, _, destination) = repository.getRouteRequest()
        // Logging needs both endpoints; the middle element of the request is not logged.
        if (departure != null && destination != null) {
            view?.log(departure.fullName, destination.fullName)
        }

        val sub = repository.routes()
            .subscribe {
                when (it) {
                    is State.Loading ->
                        view?.showLoading(true)

                    is State.Idle -> {
                        view?.showLoading(false)
                        // When the Idle data is empty, only the loading indicator is hidden;
                        // otherwise the triple is passed as list items, session flag and raw
                        // routes.
                        it.data.ifPresent {
                            view?.showRoutes(it.first, it.second, it.third)
                        }
                    }

                    is State.Error -> {
                        view?.showLoading(false)
                        view?.showError(it.error)
                    }
                }
            }

        sub.addTo(disposable)
    }

    override fun attachView(view: View) {
        super.attachView(view)
        disposable.clear()
        init()
    }

    override fun destroy() {
        disposable.clear()
        super.destroy()
    }

    fun indexedOriginalResponse(route: Route) = originalResponseRepository.indexedOriginalResponse(route)

    fun loadRoute() {
        repository.loadRoutes()
    }

    fun loadRouteWithCommand(isNext: Boolean) {
        // Unlike loadRoute, this shows the loading indicator before the repository emits anything.
        view?.showLoading(true)
        repository.loadRoutes(isNext)
    }

    fun needLocationPermission(): Boolean {
        val (first, second, third) = repository.getRouteRequest()
        // True if any of the three request endpoints uses the current location; a null endpoint
        // counts as false.
        return first?.currentLocation == true
                || second?.currentLocation == true
                || third?.currentLocation == true
    }

    fun reload() {
        repository.reload()
    }

    fun showRoute(route: Route, index: Int) {
        repository.selectRoute(route)
        repository.setIndex(index)
    }
}
