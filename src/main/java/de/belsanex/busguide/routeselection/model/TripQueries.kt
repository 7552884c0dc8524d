/*
 * Queries for the trip table on a Transacter: reads come back either as TripDao or through a
 * mapper with the same column order, plus insert, update by id and delete by id.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.Date

interface TripQueries : Transacter {
  /**
   * The mapper overload lets tripFromDao build a Trip directly, without an intermediate TripDao.
   */
  fun <T : Any> selectAll(mapper: (
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date
  ) -> T): Query<T>

  fun selectAll(): Query<TripDao>

  fun <T : Any> lastUsedTrip(mapper: (
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date
  ) -> T): Query<T>

  fun lastUsedTrip(): Query<TripDao>

  /**
   * insertTrip returns nothing, so this is read afterwards to learn the new row's id.
   */
  fun lastInsertedId(): Query<Long>

  fun insertTrip(
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date
  )

  /**
   * Overwrites every column of the row with the given id.
   */
  fun updateTrip(
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date
  )

  fun deleteTrip(id: Long)
}
