/*
 * Declares the trip storage behind the search presenter: two streams to observe and write
 * operations that return Singles. Each setter yields the resulting Trip.
 */
package de.belsanex.busguide.routeselection.search.v3

import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.TripDate
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface TripRepository {

    val trip: Flowable<Trip>

    fun saveTrip(): Single<Trip>

    fun setTripDate(tripDate: TripDate): Single<Trip>

    fun setDepartureStation(departureStation: Station?): Single<Trip>

    fun setDestinationStation(destinationStation: Station?): Single<Trip>

    fun setIntermediateStation(station: Station?): Single<Trip>

    fun addIntermediateStation(): Single<Trip>

    fun deleteIntermediateStation(): Single<Trip>

    fun setReturnTrip(): Single<Trip>

    fun setDwellTime(minutes: Int): Single<Trip>

    /**
     * The presenter reads the three parts as favorites, last-used trips and favorite destinations.
     */
    val trips: Flowable<Triple<List<Trip>, List<Trip>, List<FavoriteDestination>>>

    fun saveTrip(trip: Trip): Single<Trip>

    fun setFavorite(trip: Trip): Single<Unit>

    fun removeTrip(trip: Trip)

    fun insertMyDestination(station: Station)
}
