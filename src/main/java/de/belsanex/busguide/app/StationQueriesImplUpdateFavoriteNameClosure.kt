package de.belsanex.busguide.app

import d.l.b.m.c_2

internal class StationQueriesImplUpdateFavoriteNameClosure(
 private val favoriteName: String?,
 private val usedId: Int
) : (c_2) -> Unit {
 /**
  * Binds the name, possibly null, first and the usedId key second, matching placeholder order.
  */
 override operator fun invoke(statement: c_2) {
  statement.a(1, favoriteName)
  statement.c(2, usedId.toLong())
 }
}
