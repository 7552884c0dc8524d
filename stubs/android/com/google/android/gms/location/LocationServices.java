/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
 * Play services app that serves it is a host program no machine here has. Written from the
 * callers in the tree, over android.location.LocationManager (which Robolectric shadows).
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
