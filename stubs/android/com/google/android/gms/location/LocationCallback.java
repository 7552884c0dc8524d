/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
 * Play services app that serves it is a host program no machine here has. Written from the
 * callers in the tree, over android.location.LocationManager (which Robolectric shadows).
 */
package com.google.android.gms.location;

/** Receives the fixes of a location request. */
public abstract class LocationCallback {
    /**
     * Unlike the real class, there is no onLocationAvailability here.
     */
    public void onLocationResult(LocationResult result) {
    }
}
