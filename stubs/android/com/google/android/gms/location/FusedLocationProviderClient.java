/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
 * Play services app that serves it is a host program no machine here has. Written from the
 * callers in the tree, over android.location.LocationManager (which Robolectric shadows).
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fused location: listens on every enabled provider of the device (GPS and network) and hands each
 * fix to the callback on the given looper, until the request's number of updates is reached or the
 * callback is removed.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = Collections.synchronizedMap(new HashMap<>());

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The providers that can deliver fixes now. */
    public List<String> enabledProviders() {
        List<String> enabled = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (locationManager != null && locationManager.getAllProviders().contains(provider)
                    && locationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    /**
     * Returns nothing here, as does removeLocationUpdates; the real methods return a Task<Void>.
     */
    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (delivered >= request.getNumUpdates() || listeners.get(callback) != this) {
                    return;
                }
                delivered++;
                if (delivered == request.getNumUpdates()) {
                    removeLocationUpdates(callback);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        };
        listeners.put(callback, listener);
        for (String provider : enabledProviders()) {
            // Only the fastest interval and smallest displacement are passed on; the request's
            // interval and priority are ignored here, though the real fused provider takes them
            // into account.
            locationManager.requestLocationUpdates(provider, request.getFastestInterval(),
                    request.getSmallestDisplacement(), listener, looper);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
