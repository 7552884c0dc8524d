package de.torvero.ticketing.taf.option.di

import com.google.android.gms.location.LocationRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a configured [LocationRequest] for reception of continuous high accuracy location updates.
 */
internal object ProductOptionModuleProductOptionModuleClosure1x2 : (Scope, ParametersHolder) -> LocationRequest {
    /**
     * Without an update count, updates continue until the subscriber disposes, so callers own
     * stopping them to limit battery use.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationRequest =
        LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10_000L) //10 seconds
                .setFastestInterval(5_000L) //5 seconds
                .setSmallestDisplacement(10f) //10 meters
}
