package de.belsanex.busguide.app

import d.l.b.m.c_2

internal class StationQueriesImplUpdateFavoriteClosure(
 private val favorite: Boolean,
 private val usedId: Int
) : (c_2) -> Unit {
 /**
  * Binds the favourite flag as 1 or 0 to the first placeholder, usedId to the second.
  */
 override operator fun invoke(statement: c_2) {
  statement.c(1, if (favorite) 1L else 0L)
  statement.c(2, usedId.toLong())
 }
}
