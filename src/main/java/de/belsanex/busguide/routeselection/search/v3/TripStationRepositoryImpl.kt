/*
 * Looks up and stores Station records through TripStationQueries, turning a Station into a
 * TripStationDao row for inserts and mapping rows back with stationFromTripStationDao on reads. A
 * runtime failure in the lookup or any failure in the insert is logged through Timber and turned
 * into a null or ignored result rather than thrown; cleanup is passed straight to the queries.
 */
package de.belsanex.busguide.routeselection.search.v3

import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripStationDao
import de.belsanex.busguide.routeselection.model.TripStationQueries
import de.belsanex.busguide.routeselection.model.stationFromTripStationDao
import timber.log.Timber

class TripStationRepositoryImpl(
    private val queries: TripStationQueries
) : TripStationRepository {
    override fun getStationById(id: String?): Station? {
        if (id == null) return null
        return try {
            // A missing row gives null; a RuntimeException from the query or the mapping is logged
            // as a warning and also yields null, so callers cannot tell the two apart.
            queries.selectById(id, ::stationFromTripStationDao).executeAsOneOrNull()
        } catch (throwable: RuntimeException) {
            Timber.w(throwable, "getStationById has an error, id %s", id)
            null
        }
    }

    override fun insert(station: Station?): String? {
        station?.let {
            try {
                queries.insertStation(
                    TripStationDao(
                        id = station.id,
                        type = station.type,
                        name = station.name,
                        locality = station.locality,
                        latitude = station.latitude,
                        longitude = station.longitude,
                        favoriteName = station.favoriteName,
                        currentLocation = station.currentLocation
                    )
                )
            } catch (throwable: Throwable) {
                Timber.e(throwable, "insertStation has an error, id %s name %s", station.id, station)
            }
        }
        // The id comes from the argument, not the database, so it is returned even when the insert
        // above was logged as failing; a null station gives null.
        return station?.id
    }

    override fun cleanUpUnreferencedStations() {
        queries.cleanUpUnreferencedStations()
    }
}
