/*
 * Contract for storing responses per route list and looking up a route's response and index.
 */
package de.belsanex.busguide.routeselection.route

import de.belsanex.busguide.routeselection.model.Route

interface OriginalResponseRepository {
    fun mapResponse(request: String, routes: List<Route>)
    fun indexedOriginalResponse(route: Route): Pair<String, Int>
    fun reset()
}
