/*
 * Maps one SqlCursor row to a caller-chosen T, reading columns 0 to 10 by position and passing
 * them to the mapper in that order. A NULL lastUse in column 6 becomes a null Date.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlCursor
import java.util.Date

internal class StationQueriesImplSelectByIdClosure<T : Any>(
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
) : (SqlCursor) -> T {
 /**
  * Columns 0, 1, 4, 5, 8, 9 and 10 are read with !!, so a NULL in any of them throws instead of
  * reaching the mapper.
  */
 override operator fun invoke(cursor: SqlCursor): T {
  // The lastUse decode runs only when column 6 holds a value. The integer flags in columns 8 and
  // 10 compare against 1L, so 0 or 2 both give false.
  return mapper(
   cursor.getLong(0)!!.toInt(),
   cursor.getString(1)!!,
   cursor.getString(2),
   cursor.getString(3),
   cursor.getDouble(4)!!,
   cursor.getDouble(5)!!,
   cursor.getLong(6)?.let { it ->
    queries.database.stationDaoAdapter.lastUseAdapter.decode(it)
   },
   cursor.getString(7),
   cursor.getLong(8)!! == 1L,
   cursor.getString(9)!!,
   cursor.getLong(10)!! == 1L
  )
 }
}
