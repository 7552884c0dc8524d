/*
 * A station row with usage and favourite columns, plus the adapter that stores lastUse.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.ColumnAdapter
import java.util.Date

data class StationDao(
  val usedId: Int,
  val id: String,
  val name: String?,
  val shortName: String?,
  val latitude: Double,
  val longitude: Double,
  val lastUse: Date?,
  val favoriteName: String?,
  val favoriteItem: Boolean,
  val type: String,
  val used: Boolean
) {
  /**
   * The ColumnAdapter converts lastUse between Date and the Long held in the column, in both
   * directions.
   */
  class Adapter(val lastUseAdapter: ColumnAdapter<Date, Long>)

  override fun toString(): String = """
  |StationDao [
  |  usedId: $usedId
  |  id: $id
  |  name: $name
  |  shortName: $shortName
  |  latitude: $latitude
  |  longitude: $longitude
  |  lastUse: $lastUse
  |  favoriteName: $favoriteName
  |  favoriteItem: $favoriteItem
  |  type: $type
  |  used: $used
  |]
  """.trimMargin()
}
