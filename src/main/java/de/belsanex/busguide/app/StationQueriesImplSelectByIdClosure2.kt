/*
 * Builds a StationDao from eleven row values in the fixed positional order of its function type.
 * Each value is copied unchanged, and lastUse stays nullable.
 */
package de.belsanex.busguide.app

import de.belsanex.busguide.routeselection.model.StationDao
import java.util.Date

internal object StationQueriesImplSelectByIdClosure2 :
 (Int, String, String?, String?, Double, Double, Date?, String?, Boolean, String, Boolean) -> StationDao {
 /**
  * The second argument is named id_ but is stored as the StationDao's id property. Callers go by
  * position, so the name does not affect them.
  */
 override operator fun invoke(
  usedId: Int,
  id_: String,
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
   id = id_,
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
