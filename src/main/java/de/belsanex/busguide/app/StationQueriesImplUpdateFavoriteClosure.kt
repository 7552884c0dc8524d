/*
 * Binds the two parameters of a favorite-flag update: the flag first, then the row's usedId.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class StationQueriesImplUpdateFavoriteClosure(
 private val favorite: Boolean,
 private val usedId: Int
) : (SqlPreparedStatement) -> Unit {
 override operator fun invoke(statement: SqlPreparedStatement) {
  // The flag is stored as an integer, so true binds 1 and false binds 0.
  statement.bindLong(1, if (favorite) 1L else 0L)
  // Statement parameters are numbered from 1, so usedId must stay second to match the statement's
  // placeholder order.
  statement.bindLong(2, usedId.toLong())
 }
}
