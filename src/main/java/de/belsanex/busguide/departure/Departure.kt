/*
 * Holds one departure as Moshi reads it and derives display values from it: a combined line name,
 * the infos of the first partial route, and the best known departure time.
 */
package de.belsanex.busguide.departure

import com.squareup.moshi.JsonClass

import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.Route

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class Departure(val canceled: Boolean = false,
                val destinationID: String? = null,
                val lineName: String? = null,
                val shortName: String? = null,
                val type: TransportType,
                val destination: String? = null,
                val departureDate: Date? = null,
                val expectedDepartureDate: Date? = null,
                val platform: String? = null,
                val platformName: String? = null,
                val stopName: String? = null,
                val route: Route? = null,
                val warnings: List<Warning>? = null,
                val journeyRef: String? = null) : Serializable {

    /**
     * Example: lineName "Bus 5" with shortName "N5" gives "Bus 5 N5"; with shortName "5", which
     * "Bus 5" contains, only "5" is returned.
     */
    val fullName: String
        get() {
            var name: String

            if (shortName != null && shortName != lineName) {
                // With lineName null the short name is used alone.
                if (lineName != null && !lineName.contains(shortName) && !shortName.contains(lineName)) {
                    name = String.format("%s %s", lineName, shortName)
                } else {
                    name = shortName
                }
            } else {
                // Reached when shortName is null or equals lineName; yields an empty string if
                // lineName is also null.
                name = lineName ?: ""
            }

            return name
        }

    val infos: List<Warning>
        get() {
            val route = route
            // Empty when there is no route or it has no partial routes; only the first partial
            // route's infosNew are read.
            return if (route == null || route.partialRoutes.isEmpty()) {
                listOf()
            } else {
                val partialRoute = route.partialRoutes[0]
                partialRoute.infosNew ?: listOf()
            }
        }

    /**
     * Uses expectedDepartureDate when present and otherwise departureDate, so it is null only when
     * both are null.
     */
    val realDepartureDate: Date?
        get() = expectedDepartureDate ?: departureDate
}
