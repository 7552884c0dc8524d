/*
 * Declares station storage: insert returns a string id, lookup takes that id, and unreferenced
 * stations can be removed.
 */
package de.belsanex.busguide.routeselection.search.v3

import de.belsanex.busguide.routeselection.model.Station

interface TripStationRepository {
    fun insert(station: Station?): String?
    fun getStationById(stationId: String?): Station?
    fun cleanUpUnreferencedStations()
}
