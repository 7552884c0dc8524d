/*
 * Builds the query maps handed to RouteApi: fresh searches by stations and date, paging by session
 * and scroll tokens, bus rides by scanned bus and location, and settings alone. Each call returns
 * a new HashMap of query parameters.
 */
package de.belsanex.busguide.routeselection.route

import android.location.Location

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripDate

interface RouteOptionRepository {
    fun getRouteCommandQueryMap(
        scrollB: String?,
        scrollF: String?,
        sessionId: String?,
        requestId: String?,
        isNext: Boolean,
        tripDate: TripDate?
    ): HashMap<String, String?>

    fun getRouteQueryMap(
        startStation: Station?,
        intermediate: Station?,
        destinationStation: Station?,
        tripDate: TripDate?,
        dwellTime: Int?
    ): HashMap<String, String?>

    fun getBusRideQueryMap(bus: Bus, location: Location): HashMap<String, String?>
    fun rideSettings(): HashMap<String, String?>
}
