/*
 * Builds a SelectAllUsedStations from eleven row values, one argument per property with the same
 * name. Unlike the StationDao builders, lastUse here is a non-null Date, so every row passed in
 * must carry a last-use time.
 */
package de.belsanex.busguide.app

import de.belsanex.busguide.routeselection.model.SelectAllUsedStations
import java.util.Date

internal object StationQueriesImplSelectAllUsedStationsClosure2 :
 (Int, String, String?, String?, Double, Double, Date, String?, Boolean, String, Boolean) -> SelectAllUsedStations {
 /**
  * Arguments must arrive in the order of the function type, because any mapper built for that
  * signature is called positionally.
  */
 override operator fun invoke(
  usedId: Int,
  id: String,
  name: String?,
  shortName: String?,
  latitude: Double,
  longitude: Double,
  lastUse: Date,
  favoriteName: String?,
  favoriteItem: Boolean,
  type: String,
  used: Boolean
 ): SelectAllUsedStations {
  return SelectAllUsedStations(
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
