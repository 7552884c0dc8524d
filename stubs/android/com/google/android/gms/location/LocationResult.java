/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
 * Play services app that serves it is a host program no machine here has. Written from the
 * callers in the tree, over android.location.LocationManager (which Robolectric shadows).
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** The fixes of one delivery, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return Collections.unmodifiableList(locations);
    }
}
