/*
 * Declares four Flowable streams of position data: checkAndHandleResolution2 emits Booleans, and
 * the others emit Location fixes or LocationState2 values.
 */
package app.location

import android.location.Location
import io.reactivex.rxjava3.core.Flowable

/**
 * Source of the device position, implemented by [RxLocationSource].
 */
interface LocationSource {
  fun checkAndHandleResolution2(): Flowable<Boolean>
  fun routingLocationUpdates(): Flowable<Location>
  fun currentLocation(): Flowable<Location>
  fun locationUpdates(): Flowable<LocationState2>
}
