package de.belsanex.busguide.app

import d.l.b.c_2
import d.l.b.d_2
import d.l.b.h_2
import d.l.b.m.a
import d.l.b.m.b_2
import de.belsanex.busguide.routeselection.model.SelectAllUsedStations
import de.belsanex.busguide.routeselection.model.StationDao
import de.belsanex.busguide.routeselection.model.StationQueries
import java.util.Date

/**
 * Wraps the StationDao table behind StationQueries. Each select registers its listeners in one of
 * the lists below, so a write can tell live queries to re-run.
 */
private class StationQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: b_2
) : h_2(driver), StationQueries {
  /**
   * Listener list for live selectAllUsedStations results. The other lists serve the select of the
   * same name.
   */
  internal val selectAllUsedStations: MutableList<c_2<*>> = d.l.b.n.b_2.a()

  internal val selectAllFavoriteStations: MutableList<c_2<*>> = d.l.b.n.b_2.a()

  internal val selectByUsedId: MutableList<c_2<*>> = d.l.b.n.b_2.a()

  internal val selectById: MutableList<c_2<*>> = d.l.b.n.b_2.a()

  internal val selectByCoordinate: MutableList<c_2<*>> = d.l.b.n.b_2.a()

  /**
   * Shorthand overloads in this class map rows straight into the model type. The generic overloads
   * accept any mapper with the same eleven-column shape.
   */
  override fun selectAllUsedStations(): c_2<SelectAllUsedStations> = selectAllUsedStations(::SelectAllUsedStations)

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
  ) -> T): c_2<T> = d_2.a(-850122287, selectAllUsedStations, driver, "Station.sq",
      "selectAllUsedStations", "SELECT * FROM StationDao\nWHERE lastUse IS NOT NULL") {
      // Column indexes follow the table's column order because the query uses SELECT *. Reordering
      // or inserting table columns shifts every index in all five mappers. Columns 0, 1, 4, 5, 8,
      // 9 and 10 are asserted non-null, so a NULL there throws while mapping rather than at
      // insert.
      cursor ->
    mapper(
      cursor.H(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.j0(4)!!,
      cursor.j0(5)!!,
      cursor.H(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.H(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.H(10)!! == 1L
    )
  }

  /**
   * Yields at most one row only if usedId is unique in the table; nothing here enforces that.
   */
  override fun selectByUsedId(usedId: Int): c_2<StationDao> = selectByUsedId(usedId,
      ::StationDao)

  /**
   * Column 0 is read as Long and narrowed to Int. A value beyond the Int range would wrap.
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
  ) -> T): c_2<T> = SelectByUsedIdQuery(usedId) { cursor ->
    mapper(
      cursor.H(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.j0(4)!!,
      cursor.j0(5)!!,
      cursor.H(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.H(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.H(10)!! == 1L
    )
  }

  override fun selectById(id: String): c_2<StationDao> = selectById(id, ::StationDao)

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
  ) -> T): c_2<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.H(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.j0(4)!!,
      cursor.j0(5)!!,
      cursor.H(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.H(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.H(10)!! == 1L
    )
  }

  /**
   * Rows come back ordered by favoriteName ascending. In SQLite, NULL names sort first.
   */
  override fun selectAllFavoriteStations(): c_2<StationDao> = selectAllFavoriteStations(::StationDao)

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
  ) -> T): c_2<T> = d_2.a(105977392, selectAllFavoriteStations, driver, "Station.sq",
      "selectAllFavoriteStations", "SELECT * FROM StationDao\nWHERE favorite > 0\nORDER BY favoriteName ASC")
      {
      cursor ->
    mapper(
      cursor.H(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.j0(4)!!,
      cursor.j0(5)!!,
      cursor.H(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.H(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.H(10)!! == 1L
    )
  }

  override fun selectByCoordinate(latitude: Double, longitude: Double): c_2<StationDao> =
      selectByCoordinate(latitude, longitude, ::StationDao)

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
  ): c_2<T> = SelectByCoordinateQuery(latitude, longitude) { cursor ->
    mapper(
      cursor.H(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      cursor.j0(4)!!,
      cursor.j0(5)!!,
      cursor.H(6)?.let { database.stationDaoAdapter.lastUseAdapter.decode(it) },
      cursor.getString(7),
      cursor.H(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.H(10)!! == 1L
    )
  }

  /**
   * usedId is not bound, so the database is expected to assign it. Every other column, including
   * nullable ones, is always written.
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
    driver.i0(-1037859381, """
    |INSERT INTO StationDao (id, name, locality, latitude, longitude, lastUse, favoriteName, favorite, type, accessible)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
      a(1, id)
      a(2, name)
      a(3, locality)
      d(4, latitude)
      d(5, longitude)
      // A null Date is bound as SQL NULL, bypassing the adapter. This keeps the row visible to
      // cleanUp and hidden from selectAllUsedStations.
      c(6, lastUse?.let { database.stationDaoAdapter.lastUseAdapter.encode(it) })
      a(7, favoriteName)
      // Booleans are stored as 1 or 0. Readers test "== 1L", so any other stored value reads as
      // false. The favorites query instead tests "> 0", which would still include such a row.
      c(8, if (favorite) 1L else 0L)
      a(9, type)
      c(10, if (accessible) 1L else 0L)
    }
    // Every write notifies all five listener lists, including lists for query shapes the write
    // cannot change, so any observer of a station query re-runs after any write. A new select must
    // be added to each of these notify blocks, or its observers will miss updates.
    notifyQueries(-1037859381) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  override fun cleanUp() {
    // A row survives only while it has a lastUse or is a favorite. Clearing lastUse through
    // updateUse(usedId, null) and then calling this removes non-favorite rows.
    driver.i0(6963284, """
    |DELETE FROM StationDao
    |WHERE lastUse IS NULL AND favorite = 0
    """.trimMargin(), 0)
    notifyQueries(6963284) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * Matching no usedId is not an error; nothing changes, yet listeners are still notified.
   */
  override fun updateUse(usedId: Int, lastUse: Date?) {
    driver.i0(1722105230, """
    |UPDATE StationDao
    |SET lastUse = ?
    |WHERE usedId = ?
    """.trimMargin(), 2) {
      c(1, lastUse?.let { database.stationDaoAdapter.lastUseAdapter.encode(it) })
      c(2, usedId.toLong())
    }
    notifyQueries(1722105230) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  override fun updateFavorite(usedId: Int, favorite: Boolean) {
    driver.i0(1465597429, """
    |UPDATE StationDao
    |SET favorite = ?
    |WHERE usedId = ?
    """.trimMargin(), 2) {
      c(1, if (favorite) 1L else 0L)
      c(2, usedId.toLong())
    }
    notifyQueries(1465597429) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  override fun updateFavoriteName(usedId: Int, favoriteName: String?) {
    driver.i0(-1693046240, """
    |UPDATE StationDao
    |SET favoriteName = ?
    |WHERE usedId = ?
    """.trimMargin(), 2) {
      a(1, favoriteName)
      c(2, usedId.toLong())
    }
    notifyQueries(-1693046240) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  /**
   * All three fields are overwritten together. Passing null for favoriteName or lastUse clears
   * that value rather than keeping the old one.
   */
  override fun updateStation(
    usedId: Int,
    favorite: Boolean,
    favoriteName: String?,
    lastUse: Date?
  ) {
    driver.i0(-2022302277, """
    |UPDATE StationDao
    |SET  favorite = ?,
    |     favoriteName = ?,
    |     lastUse = ?
    |WHERE usedId = ?
    """.trimMargin(), 4) {
      c(1, if (favorite) 1L else 0L)
      a(2, favoriteName)
      c(3, lastUse?.let { database.stationDaoAdapter.lastUseAdapter.encode(it) })
      c(4, usedId.toLong())
    }
    notifyQueries(-2022302277) { database.stationQueries.selectAllUsedStations +
        database.stationQueries.selectAllFavoriteStations + database.stationQueries.selectByUsedId +
        database.stationQueries.selectById + database.stationQueries.selectByCoordinate }
  }

  private inner class SelectByUsedIdQuery<out T : Any>(
    @JvmField
    public val usedId: Int,
    mapper: (a) -> T
  ) : c_2<T>(selectByUsedId, mapper) {
    /**
     * Binds usedId as a Long because integer parameters are bound as 64-bit values.
     */
    override fun execute(): a = driver.m(2050204283, """SELECT * FROM StationDao
    |WHERE usedId = ?""".trimMargin(), 1) {
      c(1, usedId.toLong())
    }

    override fun toString(): String = "Station.sq:selectByUsedId"
  }

  private inner class SelectByIdQuery<out T : Any>(
    @JvmField
    public val id: String,
    mapper: (a) -> T
  ) : c_2<T>(selectById, mapper) {
    override fun execute(): a = driver.m(485068638, """SELECT * FROM StationDao
    |WHERE id = ?""".trimMargin(), 1) {
      a(1, id)
    }

    override fun toString(): String = "Station.sq:selectById"
  }

  private inner class SelectByCoordinateQuery<out T : Any>(
    @JvmField
    public val latitude: Double,
    @JvmField
    public val longitude: Double,
    mapper: (a) -> T
  ) : c_2<T>(selectByCoordinate, mapper) {
    /**
     * The coordinates are compared with exact equality. A station is found only if the same double
     * values that were stored are passed, for example 52.52 matching 52.52 but not 52.5200001.
     */
    override fun execute(): a = driver.m(-1106508613, """SELECT * FROM StationDao
    |WHERE latitude = ? AND longitude = ?""".trimMargin(), 2) {
      d(1, latitude)
      d(2, longitude)
    }

    override fun toString(): String = "Station.sq:selectByCoordinate"
  }
}
