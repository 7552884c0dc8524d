package de.belsanex.busguide.routeselection.model

import de.belsanex.busguide.departure.waning.Warning

/**
 * Answer of the "routes" and "routesCommand" calls. requestID, sessionID and the scroll tokens
 * page through earlier or later routes; originalResponse is the raw server answer.
 */
data class RoutesResponse(
    val routes: List<Route> = emptyList(),
    val warnings: List<Warning>? = null,
    val requestID: String? = null,
    val sessionID: String? = null,
    val scrollF: String? = null,
    val scrollB: String? = null,
    val originalResponse: String? = null
)
