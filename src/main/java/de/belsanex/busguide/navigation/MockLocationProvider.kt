/*
 * Builds a fake location stream from a route's track points, for replaying a trip without real
 * positioning. Track points become Location objects with the provider name Mock. Seven walk-in
 * points are put before them. The whole list is then released one item every 500 ms on the
 * schedulers from SchedulerProvider.
 */
package de.belsanex.busguide.navigation

import android.location.Location
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Route
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class MockLocationProvider(val schedulerProvider: SchedulerProvider) {

    fun mockLocations(route: Route): Flowable<Location> {
        // Each partial route's track points are mapped to Locations through switchMap, and
        // whatever is emitted is gathered into one list.
        return Flowable.fromIterable(route.partialRoutes)
                .switchMap { partialRoute ->
                    Flowable.fromIterable(partialRoute.trackPoints?.map {
                        Location("Mock").apply {
                            latitude = it.lat
                            longitude = it.lon
                        }
                    } ?: emptyList())
                }.toList()
                .flatMap { locations ->
                    if (locations.isEmpty()) {
                        // A route without any track points gives an empty list, so the stream
                        // completes without emitting anything.
                        Single.just(locations)
                    } else {
                        val distanceLat = .0015
                        val walkwayTime = 7
                        // The walk-in starts 0.0015 degrees of latitude below the first point and
                        // rises in steps of 0.0015/7. With a first latitude of 50.0, the seven
                        // points run from 49.9985 to about 49.99979, all at the first point's
                        // longitude.
                        val hundredMeterAwayLat = locations[0].latitude - distanceLat
                        Flowable.range(0, walkwayTime)
                                .map {
                                    Location("Mock").apply {
                                        latitude = hundredMeterAwayLat + ((distanceLat / walkwayTime) * it)
                                        longitude = locations[0].longitude
                                    }
                                }
                                .toList()
                                .map { it + locations }
                    }
                }
                .flatMapPublisher { Flowable.fromIterable(it) }
                .zipWith(Flowable.interval(500, TimeUnit.MILLISECONDS)) { t1, _ -> t1 }
                .compose(schedulerProvider.applySchedulers())
    }
}
