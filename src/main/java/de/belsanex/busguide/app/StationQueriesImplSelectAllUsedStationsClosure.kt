/*
 * Maps one SqlCursor row to a caller-chosen T. It reads columns 0 to 10 by position, converts each
 * to the type the mapper expects, and passes them in that order.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlCursor
import java.util.Date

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
) : (SqlCursor) -> T {
 /**
  * Column 6 must be non-null here, because a NULL fails at !! before lastUseAdapter is called. A
  * usedId above Int.MAX_VALUE wraps on toInt, so 2147483648 becomes -2147483648.
  */
 override operator fun invoke(cursor: SqlCursor): T {
  // Boolean columns are stored as integers, 1 meaning true
  return mapper(
   cursor.getLong(0)!!.toInt(),
   cursor.getString(1)!!,
   cursor.getString(2),
   cursor.getString(3),
   cursor.getDouble(4)!!,
   cursor.getDouble(5)!!,
   queries.database.stationDaoAdapter.lastUseAdapter.decode(cursor.getLong(6)!!),
   cursor.getString(7),
   cursor.getLong(8)!! == 1L,
   cursor.getString(9)!!,
   cursor.getLong(10)!! == 1L
  )
 }
}
