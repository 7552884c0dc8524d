/*
 * Defines how the app's SQLite database is built and opened through SQLDelight. Two extension
 * members on the Database class expose the schema and build an instance. The instance binds four
 * query objects to one driver and one transacter. The schema either creates all four tables at the
 * current version or upgrades an older file step by step until its layout matches.
 */
package de.belsanex.busguide.app

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

import de.belsanex.busguide.Database
import de.belsanex.busguide.routeselection.model.FavoriteDestinationDao
import de.belsanex.busguide.routeselection.model.StationDao
import de.belsanex.busguide.routeselection.model.TripDao

import kotlin.reflect.KClass

/**
 * Returns the one shared Schema object, so callers can reach it through Database::class without
 * naming the internal DatabaseImpl.
 */
internal val KClass<Database>.schema: SqlDriver.Schema
  get() = DatabaseImpl.Schema

/**
 * Takes a column adapter for the FavoriteDestinationDao, StationDao and TripDao tables.
 * TripStationDao takes no adapter here.
 */
internal fun KClass<Database>.newInstance(
  driver: SqlDriver,
  FavoriteDestinationDaoAdapter: FavoriteDestinationDao.Adapter,
  StationDaoAdapter: StationDao.Adapter,
  TripDaoAdapter: TripDao.Adapter
): Database = DatabaseImpl(driver, FavoriteDestinationDaoAdapter, StationDaoAdapter, TripDaoAdapter)

/**
 * Extends TransacterImpl, so transactions run on the given driver. Each query object gets this
 * instance and the same driver, which lets them share the adapters and the transaction state.
 */
internal class DatabaseImpl(
  driver: SqlDriver,
  internal val favoriteDestinationDaoAdapter: FavoriteDestinationDao.Adapter,
  internal val stationDaoAdapter: StationDao.Adapter,
  internal val tripDaoAdapter: TripDao.Adapter
) : TransacterImpl(driver), Database {
  override val favoriteDestinationQueries: FavoriteDestinationQueriesImpl = FavoriteDestinationQueriesImpl(this, driver)

  override val stationQueries: StationQueriesImpl = StationQueriesImpl(this, driver)

  override val tripQueries: TripQueriesImpl = TripQueriesImpl(this, driver)

  override val tripStationQueries: TripStationQueriesImpl = TripStationQueriesImpl(this, driver)

  // create builds the current layout directly, and migrate must bring older files to that same
  // layout. Both are driven by version.
  public object Schema : SqlDriver.Schema {
    public override fun create(driver: SqlDriver) {
      // TripDao is created before the TripStationDao table it references. SQLite accepts this
      // because foreign keys are resolved when rows change, not when the table is defined.
      driver.execute(null, """
          |CREATE TABLE TripDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    dwellTime INTEGER,
          |    favorite INTEGER NOT NULL DEFAULT 0,
          |    departureId TEXT,
          |    intermediateId TEXT,
          |    destinationId TEXT,
          |    lastUsed INTEGER NOT NULL DEFAULT 0,
          |    FOREIGN KEY(departureId) REFERENCES TripStationDao(id),
          |    FOREIGN KEY(intermediateId) REFERENCES TripStationDao(id),
          |    FOREIGN KEY(destinationId) REFERENCES TripStationDao(id)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE TripStationDao (
          |    id TEXT PRIMARY KEY,
          |    type TEXT,
          |    name TEXT,
          |    locality TEXT,
          |    latitude REAL,
          |    longitude REAL,
          |    favoriteName TEXT,
          |    currentLocation INTEGER DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE StationDao (
          |    usedId INTEGER PRIMARY KEY AUTOINCREMENT,
          |    id TEXT NOT NULL,
          |    name TEXT,
          |    locality TEXT,
          |    latitude REAL NOT NULL,
          |    longitude REAL NOT NULL,
          |    lastUse INTEGER,
          |    favoriteName TEXT,
          |    favorite INTEGER NOT NULL DEFAULT 0,
          |    type TEXT NOT NULL,
          |    accessible INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE FavoriteDestinationDao (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    name TEXT,
          |    type TEXT,
          |    stationId TEXT,
          |    sort INTEGER,
          |    FOREIGN KEY(stationId) REFERENCES TripStationDao(id)
          |)
          """.trimMargin(), 0)
    }

    // Must equal the highest step handled in migrate. A fresh install gets this version from
    // create, and older files are upgraded up to it.
    public override val version: Int = 4

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Each block runs when the stored version is at or below its step and the target is above
      // it. For example, oldVersion 2 and newVersion 4 skip this block but run the next two, in
      // order.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, "ALTER TABLE station RENAME TO StationDao", 0)
        driver.execute(null, "ALTER TABLE trip RENAME TO TripDao", 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // The previous StationDao rows are kept under the name TripStationDao. A new, empty
        // StationDao is then created with the same definition used in create.
        driver.execute(null, "ALTER TABLE StationDao RENAME TO TripStationDao", 0)
        driver.execute(null, """
            |CREATE TABLE StationDao (
            |    usedId INTEGER PRIMARY KEY AUTOINCREMENT,
            |    id TEXT NOT NULL,
            |    name TEXT,
            |    locality TEXT,
            |    latitude REAL NOT NULL,
            |    longitude REAL NOT NULL,
            |    lastUse INTEGER,
            |    favoriteName TEXT,
            |    favorite INTEGER NOT NULL DEFAULT 0,
            |    type TEXT NOT NULL,
            |    accessible INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // FavoriteDestinationDao is new at this step, so migrated databases gain it with no rows.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE FavoriteDestinationDao (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    name TEXT,
            |    type TEXT,
            |    stationId TEXT,
            |    sort INTEGER
            |)
            """.trimMargin(), 0)
      }
    }
  }
}
