/*
 * Reads and writes station rows in the StationDao table through a SqlDriver. Each of the five read
 * methods returns a Query that turns each cursor row into a caller-chosen type; the default mapper
 * builds StationDao, or SelectAllUsedStations for the used-stations query. Each query keeps its
 * listeners in one of the five list fields below. All six write methods run one SQL statement and
 * then call notifyQueries with all five lists joined, so every live query is told to re-run after
 * any write. Queries with parameters are inner classes that bind their stored arguments again on
 * each execute.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.internal.copyOnWriteList
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import de.belsanex.busguide.routeselection.model.SelectAllUsedStations
import de.belsanex.busguide.routeselection.model.StationDao
import de.belsanex.busguide.routeselection.model.StationQueries
import java.util.Date

internal class StationQueriesImpl(
  internal val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), StationQueries {
  /**
   * Listener list shared by every Query that selectAllUsedStations builds. The Query base class
   * adds its listeners here, and each write method passes this list to notifyQueries.
   */
  internal val selectAllUsedStations: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllFavoriteStations: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByUsedId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByCoordinate: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Uses the SelectAllUsedStations constructor as the mapper, so its parameter order must match
   * the eleven mapper arguments.
   */
  override fun selectAllUsedStations(): Query<SelectAllUsedStations> = selectAllUsedStations(::SelectAllUsedStations)

  /**
   * This query has no parameters, so it uses the plain Query constructor with fixed SQL, not an
   * inner subclass. Only rows whose lastUse is set are returned.
   */
  override fun <T : Any> selectAllUsedStations(mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T> = Query(-850122287, selectAllUsedStations, driver, "Station.sq",
      "selectAllUsedStations", "SELECT * FROM StationDao\nWHERE lastUse IS NOT NULL") {
      // Columns are read by position 0 to 10 from SELECT *, so the table's column order must be
      // usedId, id, name, locality, latitude, longitude, lastUse, favoriteName, favorite, type,
      // accessible. The !! calls throw if a NOT NULL-typed column comes back null. Booleans are
      // stored as integers, and only 1 maps to true. A null lastUse stays null; any other value is
      // decoded by the adapter.
      cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L
    )
  }

  /**
   * Default overload that maps each row to StationDao.
   */
  override fun selectByUsedId(usedId: Int): Query<StationDao> = selectByUsedId(usedId,
      ::StationDao)

  /**
   * The usedId is stored in SelectByUsedIdQuery, which binds it again each time the query executes
   * or re-runs after a write.
   */
  override fun <T : Any> selectByUsedId(usedId: Int, mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T> = SelectByUsedIdQuery(usedId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L
    )
  }

  /**
   * Default overload that maps each row to StationDao.
   */
  override fun selectById(id: String): Query<StationDao> = selectById(id, ::StationDao)

  /**
   * Matches on the text id column, not on the integer usedId.
   */
  override fun <T : Any> selectById(id: String, mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L
    )
  }

  override fun selectAllFavoriteStations(): Query<StationDao> = selectAllFavoriteStations(::StationDao)

  /**
   * Rows are filtered with favorite > 0 and sorted by favoriteName ascending. The mapper treats
   * only 1 as true; insertStation, updateFavorite and updateStation write only 0 or 1.
   */
  override fun <T : Any> selectAllFavoriteStations(mapper: (
    usedId: Int,
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
  ) -> T): Query<T> = Query(105977392, selectAllFavoriteStations, driver, "Station.sq",
      "selectAllFavoriteStations", "SELECT * FROM StationDao\nWHERE favorite > 0\nORDER BY favoriteName ASC")
      {
      cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L
    )
  }

  override fun selectByCoordinate(latitude: Double, longitude: Double): Query<StationDao> =
      selectByCoordinate(latitude, longitude, ::StationDao)

  /**
   * Matches only when both coordinates are exactly equal as stored doubles. For example, 52.5200
   * does not match a stored 52.52001.
   */
  override fun <T : Any> selectByCoordinate(
    latitude: Double,
    longitude: Double,
    mapper: (
      usedId: Int,
      id: String,
      name: String?,
      locality: String?,
      latitude: Double,
      longitude: Double,
      lastUse: Date?,
      favoriteName: String?,
      favorite: Boolean,
      type: String,
      accessible: Boolean
    ) -> T
  ): Query<T> = SelectByCoordinateQuery(latitude, longitude) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getLong(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L
    )
  }

  /**
   * The caller gives every column except usedId, which no statement in this class ever binds on
   * insert.
   */
  override fun insertStation(
    id: String,
    name: String?,
    locality: String?,
    latitude: Double,
    longitude: Double,
    lastUse: Date?,
    favoriteName: String?,
    favorite: Boolean,
    type: String,
    accessible: Boolean
  ) {
    // The last argument, 10, is the number of bound parameters and must equal the count of ?
    // placeholders.
    driver.execute(-1037859381, """
    |INSERT INTO StationDao (id, name, locality, latitude, longitude, lastUse, favoriteName, favorite, type, accessible)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
      // Bind indices start at 1 and follow the order of the VALUES placeholders.
      bindString(1, id)
      bindString(2, name)
      bindString(3, locality)
      bindDouble(4, latitude)
      bindDouble(5, longitude)
      // Date is turned into a Long by the same adapter that decodes it on reads. A null date binds
      // SQL NULL.
      bindLong(6, lastUse?.let { database.stationDaoAdapter.lastUseAdapter.encode(it) })
      bindString(7, favoriteName)
      bindLong(8, if (favorite) 1L else 0L)
      bindString(9, type)
      bindLong(10, if (accessible) 1L else 0L)
    }
    // Uses the same identifier as the execute call above. Every query list is notified, not only
    // the ones that read the changed columns.
    notifyQueries(-1037859381) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * Deletes rows that are neither used nor favorite. A row with lastUse null and favorite 1 is
   * kept, and so is a row with a lastUse and favorite 0.
   */
  override fun cleanUp() {
    // Binds no parameters, so the parameter count is 0 and there is no binder block.
    driver.execute(6963284, """
    |DELETE FROM StationDao
    |WHERE lastUse IS NULL AND favorite = 0
    """.trimMargin(), 0)
    notifyQueries(6963284) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * Passing null clears lastUse. The row then drops out of selectAllUsedStations, and cleanUp
   * deletes it if favorite is also 0.
   */
  override fun updateUse(usedId: Int, lastUse: Date?) {
    driver.execute(1722105230, """
    |UPDATE StationDao
    |SET lastUse = ?
    |WHERE usedId = ?
    """.trimMargin(), 2) {
      bindLong(1, lastUse?.let { database.stationDaoAdapter.lastUseAdapter.encode(it) })
      // The Int usedId is widened to Long because the driver binds integers only as Long.
      bindLong(2, usedId.toLong())
    }
    notifyQueries(1722105230) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * The boolean is stored as 1 or 0, which satisfies the favorite > 0 filter and the == 1L
   * mapping.
   */
  override fun updateFavorite(usedId: Int, favorite: Boolean) {
    driver.execute(1465597429, """
    |UPDATE StationDao
    |SET favorite = ?
    |WHERE usedId = ?
    """.trimMargin(), 2) {
      bindLong(1, if (favorite) 1L else 0L)
      bindLong(2, usedId.toLong())
    }
    notifyQueries(1465597429) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * A null favoriteName binds SQL NULL. Such rows sort before named ones in
   * selectAllFavoriteStations under SQLite ordering.
   */
  override fun updateFavoriteName(usedId: Int, favoriteName: String?) {
    driver.execute(-1693046240, """
    |UPDATE StationDao
    |SET favoriteName = ?
    |WHERE usedId = ?
    """.trimMargin(), 2) {
      bindString(1, favoriteName)
      bindLong(2, usedId.toLong())
    }
    notifyQueries(-1693046240) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * Sets favorite, favoriteName and lastUse in one statement, so listeners are notified once, not
   * three times.
   */
  override fun updateStation(
    usedId: Int,
    favorite: Boolean,
    favoriteName: String?,
    lastUse: Date?
  ) {
    driver.execute(-2022302277, """
    |UPDATE StationDao
    |SET  favorite = ?,
    |     favoriteName = ?,
    |     lastUse = ?
    |WHERE usedId = ?
    """.trimMargin(), 4) {
      bindLong(1, if (favorite) 1L else 0L)
      bindString(2, favoriteName)
      bindLong(3, lastUse?.let { database.stationDaoAdapter.lastUseAdapter.encode(it) })
      bindLong(4, usedId.toLong())
    }
    notifyQueries(-2022302277) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * It is an inner class so it can reach driver and the selectByUsedId listener list. It passes
   * that list to the Query base, so listeners attached to it are notified by the write methods.
   */
  private inner class SelectByUsedIdQuery<out T : Any>(
    @JvmField
    public val usedId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByUsedId, mapper) {
    /**
     * Runs the SQL again on every call, so results after a write reflect the current table.
     */
    override fun execute(): SqlCursor = driver.executeQuery(2050204283, """SELECT * FROM StationDao
    |WHERE usedId = ?""".trimMargin(), 1) {
      bindLong(1, usedId.toLong())
    }

    /**
     * Gives the source file and query name, for use in logs and error messages.
     */
    override fun toString(): String = "Station.sq:selectByUsedId"
  }

  /**
   * Same pattern as SelectByUsedIdQuery, but binds a String id, so it calls bindString.
   */
  private inner class SelectByIdQuery<out T : Any>(
    @JvmField
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(485068638, """SELECT * FROM StationDao
    |WHERE id = ?""".trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "Station.sq:selectById"
  }

  /**
   * Stores both coordinates and binds them in order: latitude first, then longitude.
   */
  private inner class SelectByCoordinateQuery<out T : Any>(
    @JvmField
    public val latitude: Double,
    @JvmField
    public val longitude: Double,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByCoordinate, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1106508613, """SELECT * FROM StationDao
    |WHERE latitude = ? AND longitude = ?""".trimMargin(), 2) {
      bindDouble(1, latitude)
      bindDouble(2, longitude)
    }

    /**
     * Gives the source file and query name, for use in logs and error messages.
     */
    override fun toString(): String = "Station.sq:selectByCoordinate"
  }
}
