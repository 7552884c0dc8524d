/*
 * Declares one callback that, given the current location, returns a list of track points to
 * reroute along.
 */
package de.belsanex.navigation.fragment.rerouting;

import android.location.Location;

import de.belsanex.navigation.beans.TrackPoint;

import java.util.ArrayList;

public interface ReroutingProvider {
    ArrayList<TrackPoint> getReroutingTrackPoints(Location currentLocation);
}
