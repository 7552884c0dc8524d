/*
 * Reads and writes favourite destinations in the FavoriteDestinationDao table through a SqlDriver.
 * The two read methods return Query objects that run their SQL when executed and turn each row
 * into a value through a caller-supplied mapper. The mapper also decodes the type column with the
 * database's adapter. The four write methods run their SQL straight away and then notify the
 * selectAll and selectById listener lists, so live queries from either read method re-run.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.internal.copyOnWriteList
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

import de.belsanex.busguide.routeselection.model.DestinationType

import kotlin.jvm.JvmField

internal class FavoriteDestinationQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries {
  /**
   * Registry of live selectAll queries; each of the four write methods below notifies it after
   * changing the table.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  override fun selectAll(): Query<de.belsanex.busguide.routeselection.model.FavoriteDestinationDao> = selectAll { id, name, type, stationId, sort ->
      de.belsanex.busguide.routeselection.model.FavoriteDestinationDao(
    id,
    name,
    type,
    stationId,
    sort
  )
  }

  /**
   * Cursor indexes 0 to 4 rely on SELECT * returning id, name, type, stationId, sort in that
   * order; id is read with !! because it is the only non-nullable mapper argument.
   */
  override fun <T : Any> selectAll(mapper: (
    id: Long,
    name: String?,
    type: DestinationType?,
    stationId: String?,
    sort: Long?,
  ) -> T): Query<T> = Query(
      1881666231, 
      selectAll, 
      driver, 
      "FavoriteDestination.sq", 
      "selectAll", 
      """
      |SELECT *
      |FROM FavoriteDestinationDao""".trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)?.let { database.favoriteDestinationDaoAdapter.typeAdapter.decode(it) },
      cursor.getString(3),
      cursor.getLong(4)
    )
  }

  override fun selectById(id: Long): Query<de.belsanex.busguide.routeselection.model.FavoriteDestinationDao> = selectById(id) { id_, name, type, stationId, sort ->
      de.belsanex.busguide.routeselection.model.FavoriteDestinationDao(
    id_,
    name,
    type,
    stationId,
    sort
  )
  }

  /**
   * Uses SelectByIdQuery rather than a plain Query so the id stays with the query object and is
   * bound again each time the query re-executes.
   */
  override fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    name: String?,
    type: DestinationType?,
    stationId: String?,
    sort: Long?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2)?.let { database.favoriteDestinationDaoAdapter.typeAdapter.decode(it) },
      cursor.getString(3),
      cursor.getLong(4)
    )
  }

  override fun updateSort(id: Long, sort: Long?) {
    driver.execute(
      -437324651, 
      """
          |UPDATE FavoriteDestinationDao
          |SET sort = ?
          |WHERE id = ?""".trimMargin(), 
      2) {
          bindLong(1, sort)
          bindLong(2, id)
        }
    // Both lists are notified even though only sort changed, so observers of the list and of
    // single rows both refresh.
    notifyQueries(-437324651) { 
  database.favoriteDestinationQueries.selectAll + 
   database.favoriteDestinationQueries.selectById 
}
  }

  override fun insertDestination(
    name: String?,
    type: DestinationType?,
    stationId: String?,
  ) {
    // Sort is computed inside SQL as the current row count plus one. For example, with three
    // existing rows, the new destination gets sort 4.
    driver.execute(
      -512708281, 
      """
          |INSERT INTO FavoriteDestinationDao (name, type, stationId, sort)
          |VALUES (?, ?, ?, (SELECT count(id) + 1 FROM FavoriteDestinationDao))""".trimMargin(), 
      3) {
          bindString(1, name)
          // A null type is bound as null; otherwise the adapter encodes it to the stored string.
          bindString(2, type?.let { database.favoriteDestinationDaoAdapter.typeAdapter.encode(it) })
          bindString(3, stationId)
        }
    notifyQueries(-512708281) { 
  database.favoriteDestinationQueries.selectAll + 
   database.favoriteDestinationQueries.selectById 
}
  }

  override fun updateDestination(
    id: Long,
    name: String?,
    type: DestinationType?,
    stationId: String?,
  ) {
    driver.execute(
      181784887, 
      """
          |UPDATE FavoriteDestinationDao
          |SET name = ?, type = ?, stationId = ?
          |WHERE id = ?""".trimMargin(), 
      4) {
          bindString(1, name)
          bindString(2, type?.let { database.favoriteDestinationDaoAdapter.typeAdapter.encode(it) })
          bindString(3, stationId)
          // The id is bound last because its placeholder is the fourth one, in the WHERE clause.
          bindLong(4, id)
        }
    notifyQueries(181784887) { 
  database.favoriteDestinationQueries.selectAll + 
   database.favoriteDestinationQueries.selectById 
}
  }

  /**
   * Only the row is removed; the sort values of the remaining rows are left unchanged.
   */
  override fun deleteDestination(id: Long) {
    driver.execute(1419510549, """
        |DELETE
        |FROM FavoriteDestinationDao
        |WHERE id = ?""".trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(1419510549) { 
  database.favoriteDestinationQueries.selectAll + 
   database.favoriteDestinationQueries.selectById 
}
  }

  /**
   * Registered in the selectById list, so any write here makes it execute again with its stored
   * id.
   */
  private inner class SelectByIdQuery<out T : Any>(
    @JvmField
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(
    -1797847684, 
    """
    |SELECT *
    |FROM FavoriteDestinationDao
    |WHERE id = ?""".trimMargin(), 
    1) {
          bindLong(1, id)
        }

    /**
     * The text joins the source file name and the query name.
     */
    public override fun toString(): kotlin.String = "FavoriteDestination.sq:selectById"
  }
}
