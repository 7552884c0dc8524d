/*
 * Possible results of a location lookup: only Idle carries a Location, while the other three are
 * stateless singletons.
 */
package de.torvero.ticketing.taf.option.domain.model

import android.location.Location

sealed class LocationState {
    data class Idle(val location: Location) : LocationState()
    object Loading : LocationState()
    object Disabled : LocationState()
    object PermissionDenied : LocationState()
}
