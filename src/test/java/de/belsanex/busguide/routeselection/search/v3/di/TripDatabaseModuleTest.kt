/*
 * Checks that TripDatabaseModule keeps trips in trips.db across reopening, and that it upgrades a
 * version-2 file while moving recent stations out of the old busguide.db. Every database is opened
 * in the same order: provideDatabaseHelper first, then provideDatabase on that helper. The first
 * test closes its helper before reopening, so the second read comes from the file rather than from
 * an open connection. The second test builds both old files with raw SQLite and sets the version
 * by hand, so the module's upgrade path runs on the next open.
 */
package de.belsanex.busguide.routeselection.search.v3.di

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import de.belsanex.busguide.routeselection.model.TripStationDao
import de.belsanex.busguide.routeselection.model.stationFromStationDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripDatabaseModuleTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val module = TripDatabaseModule()

    @Test
    fun favouriteTripStaysInTripsDbAfterReopening() {
        // The database wraps this helper, so closing the helper below ends the session that holds
        // the written rows.
        val helper = module.provideDatabaseHelper(context)
        val database = module.provideDatabase(helper)
        // The station is written before the trip that names "4711" as its departure. The trip's
        // values follow the order of TripDao's columns in the version-2 schema: dwell time,
        // favourite, departure, intermediate, destination, last use.
        database.tripStationQueries.insertStation(TripStationDao("4711", "stop", "Hauptbahnhof", "Münster", 51.95, 7.63, null, false))
        database.tripQueries.insertTrip(null, true, "4711", null, "4712", Date(1000))
        helper.close()

        // This is a fresh helper and database on the same file name, so every assertion below
        // reads data that survived closing.
        val reopened = module.provideDatabase(module.provideDatabaseHelper(context))
        val trip = reopened.tripQueries.selectAll().executeAsOne()
        assertTrue(trip.favorite)
        assertEquals("4711", trip.departureId)
        assertEquals(Date(1000), trip.lastUsed)
        assertEquals("Hauptbahnhof", reopened.tripStationQueries.selectById("4711").executeAsOne().name)
        assertTrue(context.getDatabasePath("trips.db").exists())
    }

    @Test
    fun upgradeFromVersionTwoMovesTheLegacyStations() {
        // the old busguide.db (its first schema) with one recent station
        val legacy = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("busguide.db"), null)
        // The legacy table spells the column LATTITUDE and has no TYPE or ACCESSIBLE columns, so
        // the migration has to cope with both.
        legacy.execSQL("CREATE TABLE STATION (UID TEXT, NAME TEXT, LOCALITY TEXT, LATTITUDE REAL, LONGITUDE REAL, LAST_USE INTEGER)")
        legacy.insert("STATION", null, ContentValues().apply {
            put("UID", "4711"); put("NAME", "Hauptbahnhof"); put("LOCALITY", "Münster")
            put("LATTITUDE", 51.95); put("LONGITUDE", 7.63); put("LAST_USE", 5000L)
        })
        legacy.close()
        // a trips.db of version 2: the trip stations still in StationDao
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("trips.db"), null)
        old.execSQL("CREATE TABLE StationDao (id TEXT PRIMARY KEY, type TEXT, name TEXT, locality TEXT, latitude REAL, longitude REAL, favoriteName TEXT, currentLocation INTEGER DEFAULT 0)")
        old.execSQL("CREATE TABLE TripDao (id INTEGER PRIMARY KEY AUTOINCREMENT, dwellTime INTEGER, favorite INTEGER NOT NULL DEFAULT 0, departureId TEXT, intermediateId TEXT, destinationId TEXT, lastUsed INTEGER NOT NULL DEFAULT 0)")
        // Setting the user version to 2 makes the helper opened next run its upgrade from that
        // version instead of creating the schema.
        old.version = 2
        old.close()

        val database = module.provideDatabase(module.provideDatabaseHelper(context))
        // Opening the database above ran the migration; the station's LAST_USE of 5000 must come
        // back as Date(5000).
        val used = database.stationQueries.selectAllUsedStations(::stationFromStationDao).executeAsList()
        assertEquals(listOf("Hauptbahnhof"), used.map { it.name })
        assertEquals(Date(5000), used[0].lastUse)
        // the oldest files lack TYPE and ACCESSIBLE: the migration adds them (type "stop")
        assertEquals("stop", used[0].type)
        assertFalse(used[0].accessible)
        // Once its stations are moved, the old file is deleted. No favourite destinations are made
        // up from a file that had none.
        assertFalse(context.getDatabasePath("busguide.db").exists())
        assertTrue(database.favoriteDestinationQueries.selectAll().executeAsList().isEmpty())
    }
}
