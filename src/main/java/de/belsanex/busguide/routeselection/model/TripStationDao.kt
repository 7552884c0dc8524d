/*
 * A trip station row in which only id is non-null, with a toString that prints one column per
 * line.
 */
package de.belsanex.busguide.routeselection.model

data class TripStationDao(
  val id: String,
  val type: String?,
  val name: String?,
  val locality: String?,
  val latitude: Double?,
  val longitude: Double?,
  val favoriteName: String?,
  val currentLocation: Boolean?
) {
  override fun toString(): String = """
  |TripStationDao [
  |  id: $id
  |  type: $type
  |  name: $name
  |  locality: $locality
  |  latitude: $latitude
  |  longitude: $longitude
  |  favoriteName: $favoriteName
  |  currentLocation: $currentLocation
  |]
  """.trimMargin()
}
