/*
 * Binds the two parameters of a last-use update: the encoded lastUse first, then the row's usedId.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date

internal class StationQueriesImplUpdateUseClosure(
 private val lastUse: Date?,
 private val usedId: Int,
 private val queries: StationQueriesImpl
) : (SqlPreparedStatement) -> Unit {
 override operator fun invoke(statement: SqlPreparedStatement) {
  // lastUseAdapter encodes a non-null Date to a Long. A null lastUse skips the adapter and binds
  // NULL.
  statement.bindLong(1, lastUse?.let { it ->
   queries.database.stationDaoAdapter.lastUseAdapter.encode(it)
  }
  )
  statement.bindLong(2, usedId.toLong())
 }
}
