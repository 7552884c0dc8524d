/*
 * Stand-in for RxLocation (com.patloew:rxlocation), whose work the Google Play services app does,
 * a host program no machine here has. Written from the callers in the tree (app/location,
 * taf option/), over the location stand-in of com.google.android.gms.location.
 */
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import android.location.LocationManager;

import io.reactivex.Observable;
import io.reactivex.Single;

/** Location settings checks and location updates as RxJava 2 streams. */
public class RxLocation {
    private final FusedLocationProviderClient client;

    public RxLocation(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    public Settings settings() {
        return new Settings();
    }

    public Updates location() {
        return new Updates();
    }

    /** Whether the device's location sources are switched on. */
    public class Settings {
        /**
         * Checks only whether GPS is enabled and ignores the request; the real check asks Play
         * services whether the request's needs are met.
         */
        public Single<LocationSettingsResult> check(LocationRequest request) {
            return Single.fromCallable(() -> new LocationSettingsResult(new LocationSettingsStates(
                    client.enabledProviders().contains(LocationManager.GPS_PROVIDER))));
        }

        /**
         * True when a location source is on. Nothing can switch one on from here, so with all
         * sources off the answer is false.
         */
        public Single<Boolean> checkAndHandleResolution(LocationRequest request) {
            return Single.fromCallable(() -> !client.enabledProviders().isEmpty());
        }
    }

    /** Location fixes. */
    public class Updates {
        /** The fixes of the request until it has its number of updates or is disposed. */
        public Observable<Location> updates(LocationRequest request) {
            return Observable.create(emitter -> {
                int[] left = {request.getNumUpdates()};
                LocationCallback callback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult result) {
                        for (Location location : result.getLocations()) {
                            emitter.onNext(location);
                            if (--left[0] == 0) {
                                emitter.onComplete();
                            }
                        }
                    }
                };
                emitter.setCancellable(() -> client.removeLocationUpdates(callback));
                // Fixes always arrive on the main looper, and this stub never fails with
                // GoogleApiConnectionException as the real one can.
                client.requestLocationUpdates(request, callback, Looper.getMainLooper());
            });
        }
    }
}
