/*
 * Stores and reads trip rows in the TripDao table through a SqlDriver. Each write runs a
 * parameterized statement and then calls notifyQueries with the selectAll and lastUsedTrip
 * listener lists, so live Query results built from them can re-run. Each read builds a Query that
 * maps cursor columns by position into a mapper, which by default builds a TripDao. Booleans are
 * stored as 0 or 1 longs, and lastUsed goes through the database's tripDaoAdapter in both
 * directions.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import de.belsanex.busguide.routeselection.model.TripDao
import de.belsanex.busguide.routeselection.model.TripQueries
import java.util.Date

internal class TripQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TripQueries {
  /**
   * Each list collects the Query objects made by the read method of the same name. Writes hand the
   * selectAll and lastUsedTrip lists to notifyQueries.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * No write in this class passes this list to notifyQueries.
   */
  internal val lastInsertedId: MutableList<Query<*>> = copyOnWriteList()

  internal val lastUsedTrip: MutableList<Query<*>> = copyOnWriteList()

  override fun deleteTrip(id: Long) {
    driver.execute(74117813, """
        |DELETE
        |FROM TripDao
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(1, id)
        }
    // Both read queries are notified, because deleting a row can change the full list and also
    // which trip was used most recently.
    notifyQueries(74117813) { database.tripQueries.selectAll + database.tripQueries.lastUsedTrip }
  }

  override fun insertTrip(
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date,
  ) {
    driver.execute(-724305725, """
        |INSERT INTO TripDao (dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          // A null dwellTime binds SQL NULL, and the reads turn it back into null through
          // getLong(1)?.toInt().
          bindLong(1, dwellTime?.toLong())
          // The reads test the stored value for equality with 1L, so any stored value other than 1
          // reads back as false.
          bindLong(2, if (favorite) 1L else 0L)
          bindString(3, departureId)
          bindString(4, intermediateId)
          bindString(5, destinationId)
          // The same lastUsedAdapter decodes column 6 in the reads, so encode and decode must stay
          // inverse for a Date to round-trip.
          bindLong(6, database.tripDaoAdapter.lastUsedAdapter.encode(lastUsed))
        }
    notifyQueries(-724305725) { database.tripQueries.selectAll + database.tripQueries.lastUsedTrip }
  }

  /**
   * The value comes from SQLite's last_insert_rowid(), the rowid of the latest insert on the
   * connection.
   */
  override fun lastInsertedId(): Query<Long> = Query(-2111472818, lastInsertedId, driver, "Trip.sq", "lastInsertedId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  override fun lastUsedTrip(): Query<TripDao> = lastUsedTrip { id, dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed ->
    TripDao(
      id,
      dwellTime,
      favorite,
      departureId,
      intermediateId,
      destinationId,
      lastUsed
    )
  }

  /**
   * Columns 0 to 6 are read in the order that SELECT * returns them. Sorting descending with LIMIT
   * 1 yields at most one row, the largest encoded lastUsed, and none when the table is empty.
   */
  override fun <T : Any> lastUsedTrip(mapper: (
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date,
  ) -> T): Query<T> = Query(1241416509, lastUsedTrip, driver, "Trip.sq", "lastUsedTrip", """
  |SELECT *
  |FROM TripDao
  |ORDER BY lastUsed DESC
  |LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)?.toInt(),
      cursor.getLong(2)!! == 1L,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      database.tripDaoAdapter.lastUsedAdapter.decode(cursor.getLong(6)!!)
    )
  }

  override fun selectAll(): Query<TripDao> = selectAll { id, dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed ->
    TripDao(
      id,
      dwellTime,
      favorite,
      departureId,
      intermediateId,
      destinationId,
      lastUsed
    )
  }

  /**
   * Uses the same positional mapping as lastUsedTrip, but with no ORDER BY, so row order is
   * whatever SQLite returns.
   */
  override fun <T : Any> selectAll(mapper: (
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date,
  ) -> T): Query<T> = Query(169126944, selectAll, driver, "Trip.sq", "selectAll", """
  |SELECT *
  |FROM TripDao
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)?.toInt(),
      cursor.getLong(2)!! == 1L,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      database.tripDaoAdapter.lastUsedAdapter.decode(cursor.getLong(6)!!)
    )
  }

  override fun updateTrip(
    id: Long,
    dwellTime: Int?,
    favorite: Boolean,
    departureId: String?,
    intermediateId: String?,
    destinationId: String?,
    lastUsed: Date,
  ) {
    // The id binds at index 7 because the WHERE placeholder comes after the six SET placeholders.
    // An id that matches no row changes nothing.
    driver.execute(-1986402605, """
        |UPDATE TripDao
        |SET dwellTime = ?, favorite = ?, departureId = ?, intermediateId = ?, destinationId = ?, lastUsed = ?
        |WHERE id = ?
        """.trimMargin(), 7) {
          bindLong(1, dwellTime?.toLong())
          bindLong(2, if (favorite) 1L else 0L)
          bindString(3, departureId)
          bindString(4, intermediateId)
          bindString(5, destinationId)
          bindLong(6, database.tripDaoAdapter.lastUsedAdapter.encode(lastUsed))
          bindLong(7, id)
        }
    // Notification happens even when no row matched the id.
    notifyQueries(-1986402605) { database.tripQueries.selectAll + database.tripQueries.lastUsedTrip }
  }
}
