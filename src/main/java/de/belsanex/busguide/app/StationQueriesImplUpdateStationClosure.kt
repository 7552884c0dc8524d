package de.belsanex.busguide.app

import d.l.b.m.c_2
import java.util.Date

internal class StationQueriesImplUpdateStationClosure(
 private val favorite: Boolean,
 private val favoriteName: String?,
 private val lastUse: Date?,
 private val usedId: Int,
 private val queries: StationQueriesImpl
) : (c_2) -> Unit {
 /**
  * Placeholder order is flag, name, encoded lastUse, then the usedId key; null lastUse binds as
  * null.
  */
 override operator fun invoke(statement: c_2) {
  statement.c(1, if (favorite) 1L else 0L)
  statement.a(2, favoriteName)
  statement.c(3, lastUse?.let { it ->
   queries.database.stationDaoAdapter.lastUseAdapter.encode(it)
  }
  )
  statement.c(4, usedId.toLong())
 }
}
