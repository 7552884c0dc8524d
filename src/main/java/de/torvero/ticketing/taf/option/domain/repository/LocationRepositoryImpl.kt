/*
 * Wraps RxLocation's RxJava 2 settings and location streams into RxJava 3 Flowables via
 * RxJavaBridge. Both methods first run a settings check and only then subscribe to location
 * updates with singleLocationRequest. locationUpdates turns the outcome into LocationState values:
 * Loading first, then Idle per fix, or Disabled, or PermissionDenied. currentLocation emits raw
 * Location objects and ends without items when the settings check answers false.
 */
package de.torvero.ticketing.taf.option.domain.repository

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import de.torvero.ticketing.taf.option.domain.model.LocationState
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class LocationRepositoryImpl(
    private val rxLocation: RxLocation,
    /**
     * [LocationRequest] that listen on a single location update.
     */
    private val singleLocationRequest: LocationRequest,

    /**
     * [LocationRequest] used to check the location settings for location updates.
     */
    private val multiLocationRequest: LocationRequest
) : LocationRepository {

    @SuppressLint("MissingPermission")
    override fun locationUpdates(): Flowable<LocationState> {

        // The settings check uses multiLocationRequest, while the updates below use
        // singleLocationRequest.
        return RxJavaBridge.toV3Single(
            rxLocation.settings()
                .checkAndHandleResolution(multiLocationRequest)
        )
            .toFlowable()
            .flatMap { isEnabled ->
                if (isEnabled) {
                    // BackpressureStrategy.LATEST keeps only the newest fix when the subscriber
                    // lags. Any error from the updates, not only a permission failure, becomes
                    // PermissionDenied and ends that inner stream.
                    RxJavaBridge.toV3Observable(
                        rxLocation.location()
                            .updates(singleLocationRequest)
                    )
                        .toFlowable(BackpressureStrategy.LATEST)
                        .map<LocationState> {
                            LocationState.Idle(it)
                        }
                        .onErrorReturnItem(LocationState.PermissionDenied)

                } else {
                    // Disabled is also emitted if the settings check itself fails, through the
                    // outer onErrorReturnItem.
                    Flowable.just(LocationState.Disabled)
                }
            }
            // when subscribe on the location update we mark always a Loading at first.
            .startWith(Flowable.just(LocationState.Loading))
            // on error the location is reported as disabled.
            .onErrorReturnItem(LocationState.Disabled)
    }

    @SuppressLint("MissingPermission")
    override fun currentLocation(): Flowable<Location> {
        // Unlike locationUpdates, errors here are not mapped and reach the subscriber unchanged.
        return RxJavaBridge.toV3Single(
            rxLocation.settings()
                .checkAndHandleResolution(singleLocationRequest)
        )
            .toFlowable()
            .filter { it }
            .flatMap {
                RxJavaBridge.toV3Observable(
                    rxLocation.location()
                        .updates(singleLocationRequest)
                )
                    .toFlowable(BackpressureStrategy.LATEST)
            }
    }
}
