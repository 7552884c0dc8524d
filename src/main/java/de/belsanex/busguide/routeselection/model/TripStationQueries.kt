/*
 * Trip station queries on a Transacter: lookup by id, either as TripStationDao or through a
 * mapper, insert of a whole row, and a cleanup statement.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TripStationQueries : Transacter {
  fun <T : Any> selectById(id: String, mapper: (
    id: String,
    type: String?,
    name: String?,
    locality: String?,
    latitude: Double?,
    longitude: Double?,
    favoriteName: String?,
    currentLocation: Boolean?
  ) -> T): Query<T>

  fun selectById(id: String): Query<TripStationDao>

  fun insertStation(TripStationDao: TripStationDao)

  fun cleanUpUnreferencedStations()
}
