/*
 * Builds a StationDao by copying eleven positional row values to the constructor parameters of the
 * same names, with a nullable lastUse. It fits the signature the cursor mapper expects.
 */
package de.belsanex.busguide.app

import de.belsanex.busguide.routeselection.model.StationDao
import java.util.Date

internal object StationQueriesImplSelectByUsedIdClosure2 :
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
