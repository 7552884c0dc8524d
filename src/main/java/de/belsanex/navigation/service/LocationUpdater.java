/*
 * Wraps the fused location provider so a single listener receives high-accuracy position fixes.
 * startUpdates stores the listener and registers one shared callback on the main looper. That
 * callback forwards only the last location of each result to whichever listener is set, and
 * stopUpdates removes that same callback. Calling startUpdates again replaces the listener.
 */
package de.belsanex.navigation.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationUpdater {

    public interface LocationListener {
        void onLocation(Location location);
    }

    private final FusedLocationProviderClient client;
    private LocationListener listener;

    /**
     * One callback instance is reused so that removeLocationUpdates in stopUpdates matches the
     * registration; results arriving while no listener is set are dropped.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            if (listener != null) {
                listener.onLocation(result.getLastLocation());
            }
        }
    };

    public LocationUpdater(Context context) {
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Start location updates. Berechtigungen werden vor dem Aufruf durch den Service geprüft.
     */
    @SuppressLint("MissingPermission")
    public void startUpdates(LocationListener listener) {
        this.listener = listener;
        // Asks for fixes every 10000 ms at high accuracy priority, and never faster than one per
        // 2000 ms.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(2000);
        // Because delivery runs on the main looper, onLocation always runs on the UI thread.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    public void stopUpdates() {
        client.removeLocationUpdates(callback);
    }
}
