/*
 * Contract for a source that takes a route and publishes its fares grouped under string keys.
 */
package de.belsanex.busguide.routeselection.fare

import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import io.reactivex.rxjava3.core.Flowable

interface FareCategoryRepository {

    val state: Flowable<List<Pair<String, List<RouteFare>>>>

    fun setRoute(route: Route)
}
