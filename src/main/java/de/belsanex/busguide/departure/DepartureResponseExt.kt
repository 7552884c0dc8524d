/*
 * Looks up the general accessibility info for one station across all route stations of the
 * departures in a response.
 */
package de.belsanex.busguide.departure

import de.belsanex.busguide.routeselection.model.Station

fun DepartureResponse.accessibilityInfo(station : Station) : String? {
    // A null departures list yields null.
    return departures?.map { departure -> departure.route?.partialRoutes?.map {
        it.stations
    }?.fold(emptyList<Station>()) { acc, stations -> acc + stations } ?: emptyList() }
        ?.fold(emptyList<Station>()) { acc, stations -> acc + stations }
        ?.filter { it.id == station.id }?.firstOrNull { it.generalAccessibilityInfo != null }?.generalAccessibilityInfo
}
