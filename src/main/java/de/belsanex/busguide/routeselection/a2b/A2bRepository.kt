/*
 * Contract for routing between two points: one call fetches decoded points by coordinates, two
 * wrap a PartialRoute's walkway or map drawing data in State streams, and the last three keep,
 * read or clear one selected PartialRoute.
 */
package de.belsanex.busguide.routeselection.a2b

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Point

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import solid.optional.Optional

interface A2bRepository {
    fun getPoints(fromLat : Double, fromLon : Double, toLat : Double, toLon : Double, isForBike : Boolean) : Single<List<Point>>

    fun getWalkway(partialRoute : PartialRoute) : Flowable<State<PartialRoute>>

    fun getPoints(partialRoute : PartialRoute, isBike : Boolean) : Flowable<State<A2bRepositoryImpl.Helper>>

    fun partialRoute() : Single<Optional<PartialRoute>>

    fun selectPartialRoute(partialRoute : PartialRoute)

    fun clear()
}
