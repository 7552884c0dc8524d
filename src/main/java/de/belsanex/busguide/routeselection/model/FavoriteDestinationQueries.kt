/*
 * Declares the database operations on favorite destinations and inherits transaction support from
 * Transacter. Reads return Query objects. They either map each row's five columns through a
 * caller-supplied lambda or yield FavoriteDestinationDao rows. Writes take the columns they set.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FavoriteDestinationQueries : Transacter {
  fun <T : Any> selectAll(mapper: (
    id: Long,
    name: String?,
    type: DestinationType?,
    stationId: String?,
    sort: Long?
  ) -> T): Query<T>

  fun selectAll(): Query<FavoriteDestinationDao>

  fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    name: String?,
    type: DestinationType?,
    stationId: String?,
    sort: Long?
  ) -> T): Query<T>

  fun selectById(id: Long): Query<FavoriteDestinationDao>

  /**
   * Takes neither an id nor a sort value; sort changes go through updateSort instead.
   */
  fun insertDestination(
    name: String?,
    type: DestinationType?,
    stationId: String?
  )

  fun updateDestination(
    id: Long,
    name: String?,
    type: DestinationType?,
    stationId: String?
  )

  fun updateSort(id: Long, sort: Long?)

  fun deleteDestination(id: Long)
}
