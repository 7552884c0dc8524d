/*
 * Declares station data access: search and nearby lookup stream State-wrapped lists, used and
 * destination stations stream plain lists, and the insert, use and delete calls return nothing.
 */
package de.belsanex.busguide.routeselection.search

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Flowable

interface StationRepository {

    fun search(name: String): Flowable<State<List<Station>>>
    fun loadStationAround(): Flowable<State<List<Station>>>

    fun insertOrUpdateMyDestination(station: Station)
    fun useStation(station: Station?)
    fun deleteStation(station: Station)

    fun getUsedStations(): Flowable<List<Station>>
    fun getMyDestinationStations(): Flowable<List<Station>>
}
