/*
 * Builds the RxLocation client and three LocationRequest configurations, and exposes
 * RxLocationSource under the LocationSource interface. Each Factory class in this package calls
 * exactly one of these methods, and every call builds a new object.
 */
package app.location.gps.di

import android.content.Context
import app.location.LocationSource
import app.location.RxLocationSource
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation

/**
 * Location client and the three location requests of [RxLocationSource]: continuous updates, a
 * single fix, and the faster updates used while a route is followed.
 */
class GpsDomainModule {
  fun provideRxLocation(context: Context): RxLocation = RxLocation(context)

  /**
   * Intervals are in milliseconds. This asks for a fix about every 10 seconds at balanced power,
   * against every 2 seconds at high accuracy for routing.
   */
  fun provideLocationRequestForLocationUpdate(): LocationRequest = LocationRequest.create()
    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    .setInterval(10_000)

  /**
   * setNumUpdates(1) ends the request after the first high-accuracy fix.
   */
  fun provideLocationRequestForSingleLocation(): LocationRequest = LocationRequest.create()
    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    .setNumUpdates(1)

  fun provideLocationRequestForRoutingLocationUpdate(): LocationRequest = LocationRequest.create()
    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    .setInterval(2_000)

  fun provideLastLocationRepository(source: RxLocationSource): LocationSource = source
}
