/*
 * Callback interface through which navigation progress is pushed to an observer as state,
 * guidance, distance, location, bearing and arrival updates.
 */
package app.navigation.listener;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.TrackPoint;

import app.navigation.model.NavigationState;

public interface NavigationListener
{
    void onStateChanged(@NonNull final NavigationState state);

    /**
     * Either point may be null, so implementations must handle a missing start or stop.
     */
    void onStartStopFound(@Nullable final TrackPoint start, @Nullable final TrackPoint stop);

    void onNextCommandChanged(@Nullable NavigationCommand command);

    void onDistanceToRouteEndChanged(final double distance);

    void onLinearDistanceToRouteEndChanged(final double distance);

    void onDistanceToTrackChanged(final double distance);

    void onDistanceToWaypointChanged(final double distance);

    /**
     * A null match is allowed here and must be handled.
     */
    void onMatchedLocationChanged(@Nullable final MatchedLocation mLocation);

    void onBearingChanged(final double bearing);

    void onDestinationReached(@NonNull final Location location);

    void onRerouting();
}
