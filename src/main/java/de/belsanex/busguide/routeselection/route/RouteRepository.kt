/*
 * Declares the contract for loading bus routes and keeping route-selection state. The load and
 * reload calls return nothing, so their results arrive through Flowable streams of State values.
 * The current request, selected route and index are read and written through matching accessors.
 */
package de.belsanex.busguide.routeselection.route

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteListObject
import io.reactivex.rxjava3.core.Flowable

interface RouteRepository {

  fun loadRoutes(): Unit

  fun loadRoutes(isNext: Boolean): Unit

  /**
   * Each emission wraps a triple of list items, a Boolean flag and the underlying Route list.
   */
  fun routes(): Flowable<State<Triple<List<RouteListObject>, Boolean, List<Route>>>>

  fun savedState(): Flowable<State<Triple<List<RouteListObject>, Boolean, List<Route>>>>

  fun getBusRide(bus: Bus): Flowable<State<Route>>

  fun setRequest(routeRequest: RouteRequest): Unit

  fun selectRoute(route: Route)

  fun getRouteRequest(): RouteRequest

  fun index(): Int

  fun route(): Route

  fun setIndex(index: Int)

  fun reload(): Unit
}
