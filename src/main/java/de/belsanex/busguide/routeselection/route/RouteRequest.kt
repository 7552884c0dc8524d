/*
 * Holds a route search's parameters: three stations, a trip date and a dwell time, all nullable
 * and defaulting to null, with a Moshi adapter requested.
 */
package de.belsanex.busguide.routeselection.route

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripDate

@JsonClass(generateAdapter = true)
data class RouteRequest(
    val departure: Station? = null,
    val intermediate: Station? = null,
    val destination: Station? = null,
    val tripDate: TripDate? = null,
    val dwellTime: Int? = null
)
