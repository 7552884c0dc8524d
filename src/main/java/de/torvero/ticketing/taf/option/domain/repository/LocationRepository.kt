package de.torvero.ticketing.taf.option.domain.repository

import android.location.Location
import de.torvero.ticketing.taf.option.domain.model.LocationState
import io.reactivex.rxjava3.core.Flowable

/**
 * Defines method to access location data.
 */
interface LocationRepository {

    /**
     * Listen on location enabled/disabled updates.
     *
     * @return [LocationState.Idle] with the location if location is enabled
     * [LocationState.Disabled] if location is disabled
     * [LocationState.PermissionDenied] if the location updates fail
     * [LocationState.Loading] on process of the final state.
     */
    fun locationUpdates(): Flowable<LocationState>

    /**
     * Returns the current location
     */
    fun currentLocation(): Flowable<Location>
}
