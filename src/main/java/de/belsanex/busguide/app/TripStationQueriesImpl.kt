/*
 * Runs hand-written SQL against the TripStationDao table through a SqlDriver: one cleanup delete,
 * one upsert and one lookup by id. Both writes call notifyQueries on the selectById listener list
 * afterward, so every live SelectByIdQuery re-runs after a write. The lookup passes each cursor
 * row to a caller-supplied mapper, and the default mapper builds a TripStationDao.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import de.belsanex.busguide.routeselection.model.TripStationDao
import de.belsanex.busguide.routeselection.model.TripStationQueries

internal class TripStationQueriesImpl(private val database: DatabaseImpl, private val driver: SqlDriver): TransacterImpl(driver),
    TripStationQueries {
  /**
   * Holds every live SelectByIdQuery, because each one hands this list to the Query constructor;
   * both write methods notify through it.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  override fun cleanUpUnreferencedStations() {
    // The LEFT JOIN leaves t.id NULL only for stations that no trip names as departure,
    // intermediate or destination, so only those stations are deleted.
    driver.execute(
            identifier = 155884458,
        sql = """
        |DELETE FROM TripStationDao WHERE id IN
        |(
        |   SELECT s.id
        |   FROM TripStationDao s
        |        LEFT JOIN TripDao t ON t.departureId = s.id OR t.intermediateId = s.id OR t.destinationId = s.id
        |        WHERE t.id IS NULL
        |)
        """.trimMargin(),
        parameters = 0,
    )
    notifyQueries(155884458) { database.tripStationQueries.selectById }
  }

  /**
   * INSERT OR REPLACE overwrites a row that conflicts on a unique key, and the eight positional
   * values must follow the table's column order.
   */
  override fun insertStation(TripStationDao: TripStationDao) {
    driver.execute(
            identifier = -1121987056,
        sql = """
        |INSERT OR REPLACE INTO TripStationDao
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(),
        parameters = 8,
    ) {
      bindString(1, TripStationDao.id)
      bindString(2, TripStationDao.type)
      bindString(3, TripStationDao.name)
      bindString(4, TripStationDao.locality)
      bindDouble(5, TripStationDao.latitude)
      bindDouble(6, TripStationDao.longitude)
      bindString(7, TripStationDao.favoriteName)
      // A null currentLocation is stored as NULL, true as 1 and false as 0.
      bindLong(8, TripStationDao.currentLocation?.let { if (it) 1L else 0L })
    }
    notifyQueries(-1121987056) { database.tripStationQueries.selectById }
  }

  override fun selectById(id: String): Query<TripStationDao> = selectById(id) { id_, type, name, locality, latitude,
      longitude, favoriteName, currentLocation ->
    TripStationDao(
      id_,
      type,
      name,
      locality,
      latitude,
      longitude,
      favoriteName,
      currentLocation
    )
  }

  /**
   * Column 0 is read with !!, so a row with a null id throws. In column 7, a stored 1 maps to
   * true, any other number to false, and NULL to null.
   */
  override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    type: String?,
    name: String?,
    locality: String?,
    latitude: Double?,
    longitude: Double?,
    favoriteName: String?,
    currentLocation: Boolean?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getDouble(4),
      cursor.getDouble(5),
      cursor.getString(6),
      cursor.getLong(7)?.let { it == 1L }
    )
  }

  private inner class SelectByIdQuery<out T : Any>(
    @JvmField val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor {
      return driver.executeQuery(
        identifier = 935308601,
        sql = """
      |SELECT *
      |FROM TripStationDao
      |WHERE id = ?
      """.trimMargin(),
        parameters = 1,
      ) {
        bindString(1, id)
      }
    }

    override fun toString() = "TripStation.sq:selectById"
  }
}
