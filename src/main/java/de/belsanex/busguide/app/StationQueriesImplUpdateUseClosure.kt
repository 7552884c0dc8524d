package de.belsanex.busguide.app

import d.l.b.m.c_2
import java.util.Date

internal class StationQueriesImplUpdateUseClosure(
 private val lastUse: Date?,
 private val usedId: Int,
 private val queries: StationQueriesImpl
) : (c_2) -> Unit {
 /**
  * A null lastUse is bound as null rather than encoded; usedId fills the second placeholder.
  */
 override operator fun invoke(statement: c_2) {
  statement.c(1, lastUse?.let { it ->
   queries.database.stationDaoAdapter.lastUseAdapter.encode(it)
  }
  )
  statement.c(2, usedId.toLong())
 }
}
