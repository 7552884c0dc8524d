/*
 * Binds four parameters for a station update, in this order: the favorite flag as 1 or 0, the
 * favorite name, the encoded lastUse, and usedId.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date

internal class StationQueriesImplUpdateStationClosure(
 private val favorite: Boolean,
 private val favoriteName: String?,
 private val lastUse: Date?,
 private val usedId: Int,
 private val queries: StationQueriesImpl
) : (SqlPreparedStatement) -> Unit {
 override operator fun invoke(statement: SqlPreparedStatement) {
  statement.bindLong(1, if (favorite) 1L else 0L)
  statement.bindString(2, favoriteName)
  // A null lastUse binds NULL without calling the adapter. Otherwise lastUseAdapter from the
  // shared database turns the Date into the Long that is stored.
  statement.bindLong(3, lastUse?.let { it ->
   queries.database.stationDaoAdapter.lastUseAdapter.encode(it)
  }
  )
  // usedId goes last, so it matches the final placeholder of the statement.
  statement.bindLong(4, usedId.toLong())
 }
}
