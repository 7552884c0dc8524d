/*
 * Defines the departure data contract. Both Flowable methods emit State values that the presenters
 * turn into view calls, and departureResponse yields at most one response.
 */
package de.belsanex.busguide.departure

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.util.Date

interface DepartureRepository {
    fun getDepartures(station: Station, date: Date): Flowable<State<DepartureResponse>>
    fun getDepartureRoute(station: Station, departure: Departure): Flowable<State<Route>>
    val departureResponse: Maybe<DepartureResponse>
}
