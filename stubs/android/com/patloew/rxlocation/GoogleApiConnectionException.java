/*
 * Stand-in for RxLocation (com.patloew:rxlocation), whose work the Google Play services app does,
 * a host program no machine here has. Written from the callers in the tree (app/location,
 * taf option/), over the location stand-in of com.google.android.gms.location.
 */
package com.patloew.rxlocation;

/** The location service could not be reached (core/errorhandling tells it apart). */
public class GoogleApiConnectionException extends RuntimeException {
}
