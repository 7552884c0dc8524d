/*
 * Wraps RxLocation's settings checks and location update streams, bridged from RxJava 2 to RxJava
 * 3, behind LocationSource. Each public stream first runs a settings check against
 * locationUpdateRequest, then flat-maps into updates for one of the three injected requests:
 * routing, single or general. currentLocation and routingLocationUpdates emit raw Location values
 * and go on only when the check yields true. locationUpdates instead maps everything into
 * LocationState2, turning failures and unusable GPS into states rather than errors.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResult
import com.patloew.rxlocation.RxLocation
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class RxLocationSource(
  private val context: Context,
  private val rxLocation: RxLocation,
  val locationUpdateRequest: LocationRequest,
  val singleLocationUpdateRequest: LocationRequest,
  val routingLocationUpdateRequest: LocationRequest
) : LocationSource {

  /**
   * Runs RxLocation's settings check with resolution handling for locationUpdateRequest and emits
   * its single Boolean result; callers filter on it, so a false result ends their stream empty.
   */
  override fun checkAndHandleResolution2() = RxJavaBridge.toV3Single(
    rxLocation
      .settings()
      .checkAndHandleResolution(locationUpdateRequest)
  )
    .toFlowable()

  @SuppressLint("MissingPermission")
  override fun routingLocationUpdates(): Flowable<Location> = checkAndHandleResolution2()
    .filter { it }
    .flatMap { routingLocationFlow(it) }

  @SuppressLint("MissingPermission")
  override fun currentLocation(): Flowable<Location> {
    // Only coarse location permission is checked; when it is missing the stream fails with a plain
    // Exception instead of requesting updates.
    return when (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
      PackageManager.PERMISSION_GRANTED -> checkAndHandleResolution2()
        .filter { it }
        .flatMap { singleLocationFlow(it) }
        .observeOn(Schedulers.io())
      else -> Flowable.error(Exception())
    }
  }

  // Emits Disabled when the GPS is not usable or the settings check fails.
  @SuppressLint("MissingPermission")
  override fun locationUpdates(): Flowable<LocationState2> = locationSettings()
    .filter { isGpsUsable(it) }
    .flatMap { locationFlow(it) }
    .onErrorReturnItem(LocationState2.Disabled)
    .switchIfEmpty(Flowable.just(LocationState2.Disabled))


  /**
   * LATEST keeps only the newest fix when the subscriber falls behind the update rate.
   */
  private fun singleLocationFlow(b: Boolean): Flowable<Location> {
    return RxJavaBridge.toV3Observable(rxLocation
      .location()
      .updates(singleLocationUpdateRequest))
      .toFlowable(BackpressureStrategy.LATEST)
  }

  private fun routingLocationFlow(b: Boolean): Flowable<Location> {
    return RxJavaBridge.toV3Observable(rxLocation
      .location()
      .updates(routingLocationUpdateRequest))
      .toFlowable(BackpressureStrategy.LATEST)
  }

  private fun locationSettings(): Flowable<LocationSettingsResult> =
    RxJavaBridge.toV3Single(rxLocation
      .settings()
      .check(locationUpdateRequest))
      .toFlowable()

  /**
   * A null locationSettingsStates counts as unusable, since null == true is false.
   */
  private fun isGpsUsable(result: LocationSettingsResult): Boolean {
    return result
      .locationSettingsStates
      ?.isGpsUsable == true
  }

  /**
   * Update errors become PermissionDenied here, so they never reach the outer Disabled fallback in
   * locationUpdates.
   */
  private fun locationFlow(result: LocationSettingsResult?): Flowable<LocationState2> =
    RxJavaBridge.toV3Observable(
      rxLocation.
        location()
        .updates(locationUpdateRequest))
      .map { toLocationState(it) }
      .onErrorReturnItem(LocationState2.PermissionDenied)
      .toFlowable(BackpressureStrategy.LATEST)

  private fun toLocationState(location: Location?): LocationState2 = LocationState2.Idle(location)

}
