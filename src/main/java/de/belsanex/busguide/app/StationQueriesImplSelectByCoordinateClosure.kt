package de.belsanex.busguide.app

import d.l.b.m.a
import java.util.Date

/**
 * Reads a row found by coordinate; positions 0 to 10 must match the query's column order.
 */
internal class StationQueriesImplSelectByCoordinateClosure<T : Any>(
 private val mapper: (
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
 ) -> T,
 private val queries: StationQueriesImpl
) : (a) -> T {
 override operator fun invoke(cursor: a): T {
  // Column 6 may be null and is then passed through as null instead of decoded; booleans are true
  // only for 1.
  return mapper(
   cursor.H(0)!!.toInt(),
   cursor.getString(1)!!,
   cursor.getString(2),
   cursor.getString(3),
   cursor.j0(4)!!,
   cursor.j0(5)!!,
   cursor.H(6)?.let { it ->
    queries.database.stationDaoAdapter.lastUseAdapter.decode(it)
   },
   cursor.getString(7),
   cursor.H(8)!! == 1L,
   cursor.getString(9)!!,
   cursor.H(10)!! == 1L
  )
 }
}
