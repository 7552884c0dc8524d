/*
 * Binds the two parameters of a favorite-name update: the name first, then the row's usedId.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class StationQueriesImplUpdateFavoriteNameClosure(
 private val favoriteName: String?,
 private val usedId: Int
) : (SqlPreparedStatement) -> Unit {
 override operator fun invoke(statement: SqlPreparedStatement) {
  // A null favoriteName is bound as is, so the column is set to NULL.
  statement.bindString(1, favoriteName)
  statement.bindLong(2, usedId.toLong())
 }
}
