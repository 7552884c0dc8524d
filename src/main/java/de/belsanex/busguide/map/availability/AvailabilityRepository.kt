/*
 * Looks up availability for a map object and streams its attached stations, later with
 * availability filled in.
 */
package de.belsanex.busguide.map.availability

import de.belsanex.busguide.map.mapobjects.MapObject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

interface AvailabilityRepository {

    fun getAvailability(mapObject: MapObject): Maybe<AvailabilityResponse>

    fun getAttachedStations(mapObject: MapObject): Flowable<List<MapObject>>
}
