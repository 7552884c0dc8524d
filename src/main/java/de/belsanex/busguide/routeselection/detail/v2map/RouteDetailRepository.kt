package de.belsanex.busguide.routeselection.detail.v2map

import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route

import io.reactivex.rxjava3.core.Flowable

/**
 * Repository that saves the actual [Route] and [PartialRoute].
 *
 * The [RouteDetailRepository] offers methods to set a new [Route] and [PartialRoute]. You can
 * observe the [Route] and [PartialRoute] with the specific methods.
 */
interface RouteDetailRepository {

    fun currentRoute(): Route
    fun currentPartialRoute(): PartialRoute

    /**
     * The streams replay the latest value to a new subscriber, which lets presenters attach after
     * a route was set.
     */
    fun partialRoute(): Flowable<PartialRoute>
    fun route(): Flowable<Route>
    /**
     * The index is not checked; an out-of-range index fails the stream.
     */
    fun route(index: Int): Flowable<Route>
    fun routes(): Flowable<List<Route>>

    fun showRoute(route: Route)
    fun showPartialRoute(route: PartialRoute)
}
