/*
 * Caches response text keyed by the route list it produced, so one route can be traced back to its
 * response and its position in that list. All state sits in a BehaviorRelay, and each write
 * replaces the whole map.
 */
package de.belsanex.busguide.routeselection.route

import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.routeselection.model.Route

internal class OriginalResponseRepositoryImpl : OriginalResponseRepository {

    /**
     * Key: List<Route> from response
     * Value: original response
     */
    private val responseCache = BehaviorRelay.create<Map<List<Route>, String>>()

    /**
     * Scans stored lists in insertion order and the first one containing the route wins; if none
     * does, the result is an empty response with index -1.
     */
    override fun indexedOriginalResponse(route: Route): Pair<String, Int> {
        val responseMap = responseCache.value.orEmpty()
        val routes = responseMap.keys.firstOrNull { it.contains(route) }
        val response = routes?.let { responseMap[it] }.orEmpty()
        val index = routes.orEmpty().indexOf(route)
        return response to index
    }

    override fun mapResponse(request: String, routes: List<Route>) {
        responseCache.value.orEmpty().toMutableMap().also { map ->
            map[routes] = request
        }.also {
            responseCache.accept(it)
        }
    }

    override fun reset() {
        responseCache.accept(emptyMap())
    }
}
