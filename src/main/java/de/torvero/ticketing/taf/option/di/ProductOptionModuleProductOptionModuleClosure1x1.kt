package de.torvero.ticketing.taf.option.di

import com.google.android.gms.location.LocationRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a configured [LocationRequest] for reception of a single high accuracy location update.
 */
internal object ProductOptionModuleProductOptionModuleClosure1x1 : (Scope, ParametersHolder) -> LocationRequest {
    /**
     * Capped at one update, so a subscriber receives a single fix and the request then ends; the
     * continuous variant omits this cap.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationRequest =
        LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10_000L) //10 seconds
                .setFastestInterval(5_000L) //5 seconds
                .setSmallestDisplacement(10f) //10 meters
                .setNumUpdates(1) //one update
}
