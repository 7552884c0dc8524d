package de.belsanex.busguide.departure

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import i.b.e0.b.g_2
import i.b.e0.b.l_2
import java.util.Date

/**
 * The two queries emit State values for loading, idle and error, while departureResponse gives a
 * DepartureResponse on its own.
 */
interface DepartureRepository {
    fun getDepartures(station: Station, date: Date): g_2<State<DepartureResponse>>
    fun getDepartureRoute(station: Station, departure: Departure): g_2<State<Route>>
    val departureResponse: l_2<DepartureResponse>
}
