package de.belsanex.busguide.navigation

import android.location.Location
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Route
import i.b.e0.b.g_2
import i.b.e0.b.y
import java.util.concurrent.TimeUnit

/**
 * Builds a fake location stream from a route's track points for testing navigation.
 */
class MockLocationProvider(val schedulerProvider: SchedulerProvider) {

    fun mockLocations(route: Route): g_2<Location> {
        return g_2.f0(route.partialRoutes)
                .U { partialRoute ->
                    g_2.f0(partialRoute.trackPoints?.map {
                        Location("Mock").apply {
                            latitude = it.lat
                            longitude = it.lon
                        }
                    } ?: emptyList())
                }.b1()
                .q { locations ->
                    if (locations.isEmpty()) {
                        // With no track points, a single empty list is emitted, so nothing is
                        // replayed.
                        y.w(locations)
                    } else {
                        val distanceLat = .0015
                        val walkwayTime = 7
                        // Adds a walk of about 100 m from the south. With distanceLat 0.0015 and
                        // walkwayTime 7, the latitude steps by about 0.000214 per point from
                        // first-0.0015 toward the first point.
                        val hundredMeterAwayLat = locations[0].latitude - distanceLat
                        g_2.x0(0, walkwayTime)
                                .l0 {
                                    Location("Mock").apply {
                                        latitude = hundredMeterAwayLat + ((distanceLat / walkwayTime) * it)
                                        longitude = locations[0].longitude
                                    }
                                }
                                .b1()
                                .x { it + locations }
                    }
                }
                .t { g_2.f0(it) }
                .e1(g_2.j0(500, TimeUnit.MILLISECONDS)) { t1, _ -> t1 }
                .q(schedulerProvider.applySchedulers())
    }
}
