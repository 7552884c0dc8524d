/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
 * Play services app that serves it is a host program no machine here has. Written from the
 * callers in the tree, over android.location.LocationManager (which Robolectric shadows).
 */
package com.google.android.gms.location;

/** Answer of a location settings check. */
public final class LocationSettingsResult {
    private final LocationSettingsStates states;

    /**
     * Has no status, unlike the real class's getStatus().
     */
    public LocationSettingsResult(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
