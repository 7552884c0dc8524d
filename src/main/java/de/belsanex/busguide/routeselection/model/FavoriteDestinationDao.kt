/*
 * Mirrors one favorite-destination row with its five columns. The nested Adapter carries a
 * ColumnAdapter that converts DestinationType to and from its stored String form. toString prints
 * each field on its own line.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.ColumnAdapter

data class FavoriteDestinationDao (
    val id: Long,
    val name: String?,
    val type: DestinationType?,
    val stationId: String?,
    val sort: Long?
) {
  class Adapter(val typeAdapter: ColumnAdapter<DestinationType, String>) 

  override fun toString(): String = """
  |FavoriteDestinationDao [
  |  id: $id
  |  name: $name
  |  type: $type
  |  stationId: $stationId
  |  sort: $sort
  |]
  """.trimMargin()
}
