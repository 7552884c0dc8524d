/*
 * Maps one SqlCursor row to a caller-chosen T, reading columns 0 to 10 by position in the order
 * the mapper declares. lastUse in column 6 may be NULL and then reaches the mapper as null.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlCursor
import java.util.Date

internal class StationQueriesImplSelectByUsedIdClosure<T : Any>(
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
  * The non-null columns use !!, so a NULL there throws NullPointerException. Column 0's Long is
  * narrowed with toInt, and values beyond the Int range wrap.
  */
 override operator fun invoke(cursor: SqlCursor): T {
  // lastUseAdapter decodes column 6 only when it is non-null. Columns 8 and 10 count as true only
  // for exactly 1.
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
