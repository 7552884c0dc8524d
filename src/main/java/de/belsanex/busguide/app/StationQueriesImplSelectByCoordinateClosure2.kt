/*
 * Builds a StationDao from eleven row values, copying each argument to the constructor parameter
 * of the same name. It matches the cursor mapper's signature, with a nullable lastUse, so the two
 * can be combined to give StationDao rows directly.
 */
package de.belsanex.busguide.app

import de.belsanex.busguide.routeselection.model.StationDao
import java.util.Date

internal object StationQueriesImplSelectByCoordinateClosure2 :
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
