/*
 * Stand-in for Google Play services location (com.google.android.gms:play-services-location): the
 * Play services app that serves it is a host program no machine here has. Written from the
 * callers in the tree, over android.location.LocationManager (which Robolectric shadows).
 */
package com.google.android.gms.location;

/** What a caller asks of location updates. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60_000;
    private long fastestInterval = 10_000;
    private float smallestDisplacement;
    private int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        // Unlike the real setter, this leaves the fastest interval unchanged.
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float metres) {
        this.smallestDisplacement = metres;
        return this;
    }

    /** After this many updates the request ends. */
    public LocationRequest setNumUpdates(int numUpdates) {
        // There is no check here; the real setter throws IllegalArgumentException for zero or
        // less.
        this.numUpdates = numUpdates;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public int getNumUpdates() {
        return numUpdates;
    }
}
