/*
 * The row type of the used-stations query, with the same columns as StationDao and a toString that
 * prints one field per line.
 */
package de.belsanex.busguide.routeselection.model

import java.util.Date

data class SelectAllUsedStations(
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
   * trimMargin removes everything up to each "|" and drops the blank first and last lines.
   */
  override fun toString(): String = """
  |SelectAllUsedStations [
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
