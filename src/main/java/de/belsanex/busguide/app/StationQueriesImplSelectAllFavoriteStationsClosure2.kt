/*
 * Turns eleven row values into a StationDao, passing each argument unchanged to the constructor
 * parameter of the same name. lastUse may be null, so a row with no recorded use gives a
 * StationDao with a null lastUse.
 */
package de.belsanex.busguide.app

import de.belsanex.busguide.routeselection.model.StationDao
import java.util.Date

internal object StationQueriesImplSelectAllFavoriteStationsClosure2 :
 (Int, String, String?, String?, Double, Double, Date?, String?, Boolean, String, Boolean) -> StationDao {
 override operator fun invoke(
  usedId: Int,
  id: String,
  name: String?,
  shortName: String?,
  latitude: Double,
  longitude: Double,
  lastUse: Date?,
  favoriteName: String?,
  favoriteItem: Boolean,
  type: String,
  used: Boolean
 ): StationDao {
  return StationDao(
   usedId = usedId,
   id = id,
   name = name,
   shortName = shortName,
   latitude = latitude,
   longitude = longitude,
   lastUse = lastUse,
   favoriteName = favoriteName,
   favoriteItem = favoriteItem,
   type = type,
   used = used
  )
 }
}
