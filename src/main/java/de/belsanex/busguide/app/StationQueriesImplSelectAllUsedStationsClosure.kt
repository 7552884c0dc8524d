package de.belsanex.busguide.app

import d.l.b.m.a
import java.util.Date

/**
 * Reads one used-station row; column order must match the query's select list, indexes 0 through
 * 10.
 */
internal class StationQueriesImplSelectAllUsedStationsClosure<T : Any>(
 private val mapper: (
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
 ) -> T,
 private val queries: StationQueriesImpl
) : (a) -> T {
 /**
  * lastUse is decoded without a null check, so a row with a null column 6 throws here.
  */
 override operator fun invoke(cursor: a): T {
  // Boolean columns are stored as integers, 1 meaning true
  return mapper(
   cursor.H(0)!!.toInt(),
   cursor.getString(1)!!,
   cursor.getString(2),
   cursor.getString(3),
   cursor.j0(4)!!,
   cursor.j0(5)!!,
   queries.database.stationDaoAdapter.lastUseAdapter.decode(cursor.H(6)!!),
   cursor.getString(7),
   cursor.H(8)!! == 1L,
   cursor.getString(9)!!,
   cursor.H(10)!! == 1L
  )
 }
}
