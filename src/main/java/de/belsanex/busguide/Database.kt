/*
 * Declares the database entry point: an interface exposing query objects for favorite
 * destinations, stations, trips and trip stations, with transaction support inherited from
 * Transacter. The companion gives access to the schema and a factory, both delegating to the
 * schema and newInstance extensions on the interface's KClass.
 */
package de.belsanex.busguide

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import de.belsanex.busguide.app.newInstance
import de.belsanex.busguide.app.schema
import de.belsanex.busguide.routeselection.model.FavoriteDestinationDao
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries
import de.belsanex.busguide.routeselection.model.StationDao
import de.belsanex.busguide.routeselection.model.StationQueries
import de.belsanex.busguide.routeselection.model.TripDao
import de.belsanex.busguide.routeselection.model.TripQueries
import de.belsanex.busguide.routeselection.model.TripStationQueries

interface Database : Transacter {
    val favoriteDestinationQueries: FavoriteDestinationQueries
    val stationQueries: StationQueries
    val tripQueries: TripQueries
    val tripStationQueries: TripStationQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = Database::class.schema

        /**
         * Lets callers write Database(driver, ...) like a constructor call; the driver plus one
         * column adapter each for the favorite destination, station and trip tables are passed on
         * to newInstance in that order.
         */
        operator fun invoke(
            driver: SqlDriver,
            FavoriteDestinationDaoAdapter: FavoriteDestinationDao.Adapter,
            StationDaoAdapter: StationDao.Adapter,
            TripDaoAdapter: TripDao.Adapter
        ): Database = Database::class.newInstance(
            driver,
            FavoriteDestinationDaoAdapter,
            StationDaoAdapter,
            TripDaoAdapter)
    }
}
