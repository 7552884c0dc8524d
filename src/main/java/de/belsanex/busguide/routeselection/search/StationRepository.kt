package de.belsanex.busguide.routeselection.search

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.routeselection.model.Station
import i.b.e0.b.g_2

interface StationRepository {

    /**
     * Both queries emit State-wrapped results so callers can handle loading and failure as well as
     * the station list.
     */
    fun search(name: String): g_2<State<List<Station>>>
    fun loadStationAround(): g_2<State<List<Station>>>

    fun insertOrUpdateMyDestination(station: Station)
    /**
     * useStation records a station as used; getUsedStations returns those records.
     */
    fun useStation(station: Station)
    fun deleteStation(station: Station)

    fun getUsedStations(): g_2<List<Station>>
    fun getMyDestinationStations(): g_2<List<Station>>
}
