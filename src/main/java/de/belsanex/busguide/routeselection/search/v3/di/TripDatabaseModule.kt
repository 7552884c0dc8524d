/*
 * Builds the SQLDelight Database on a framework SQLite helper for the file trips.db at schema
 * version 4. provideDatabaseHelper creates the helper, whose callback creates or migrates the
 * schema. provideDatabase wraps that helper in an AndroidSqliteDriver with column adapters for
 * dates and an enum column. The other providers each expose one generated query object from that
 * Database, so the helper has to exist before the Database, and the schema work runs when the
 * helper opens the file.
 */
package de.belsanex.busguide.routeselection.search.v3.di

import android.content.Context

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver

import de.belsanex.busguide.Database
import de.belsanex.busguide.routeselection.model.FavoriteDestinationDao
import de.belsanex.busguide.routeselection.model.StationDao
import de.belsanex.busguide.routeselection.model.TripDao
import de.belsanex.busguide.routeselection.search.LegacyDatabaseMigration
import de.belsanex.busguide.routeselection.search.v3.utils.DateAdapter

import timber.log.Timber

class TripDatabaseModule {

    /**
     * Date columns in TripDao and StationDao pass through DateAdapter as epoch milliseconds. The
     * favorite destination type column uses EnumColumnAdapter, which stores enum names as text.
     */
    @TripDatabase
    fun provideDatabase(@TripDatabase helper: SupportSQLiteOpenHelper): Database =
        Database(
            driver = AndroidSqliteDriver(helper),
            TripDaoAdapter = TripDao.Adapter(DateAdapter),
            StationDaoAdapter = StationDao.Adapter(DateAdapter),
            FavoriteDestinationDaoAdapter = FavoriteDestinationDao.Adapter(
                typeAdapter = EnumColumnAdapter()
            )
        )

    @TripDatabase
    fun provideDatabaseHelper(context: Context) = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name("trips.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(4) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    val driver = AndroidSqliteDriver(db)
                    Database.Schema.create(driver)
                }

                // Each callback wraps the raw database in its own driver, so the schema steps and
                // the legacy migration work on the same connection.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    val driver = AndroidSqliteDriver(db)

                    // Example: oldVersion 2 and newVersion 4 run the schema steps from 2 to 3,
                    // then the legacy copy, then 3 to 4. oldVersion 3 goes straight to the else
                    // branch and migrates from 3 to 4.
                    when {
                        //Before migrating to the new DB structure, migrate the old DB to version 3 first.
                        //Then do the manual migration, and then go to the latest version.

                        //case: migration from v2 or older
                        oldVersion <= 2 && newVersion > 2 -> {
                            //first, migrate to version 3
                            Database.Schema.migrate(driver, oldVersion, 3)

                            //then manually migrate legacy DB
                            LegacyDatabaseMigration.migrate(context, db)

                            //finally, migrate to latest version
                            Database.Schema.migrate(driver, 3, newVersion)
                            Timber.i("finished manual migration of legacy DB")
                        }

                        //case: default case (no special case that requires custom migration)
                        else -> Database.Schema.migrate(driver, oldVersion, newVersion)
                    }
                }
            })
            .build()
    )

    internal fun provideTripQueries(@TripDatabase database: Database) = database.tripQueries

    internal fun provideStationQueries(@TripDatabase database: Database) = database.stationQueries

    internal fun provideTripStationQueries(@TripDatabase database: Database) = database.tripStationQueries

    internal fun provideFavoriteDestinationQueries(@TripDatabase database: Database) =
        database.favoriteDestinationQueries
}
