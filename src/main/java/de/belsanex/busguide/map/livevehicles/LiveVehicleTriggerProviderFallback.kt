/*
 * Emits an EmptyKind.EMPTY trigger at once on subscription and then every 15 seconds, since the
 * interval's first delay is zero.
 */
package de.belsanex.busguide.map.livevehicles

import app.state.EmptyKind
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

class LiveVehicleTriggerProviderFallback : LiveVehicleTriggerProvider {

    override val triggerStream: Flowable<EmptyKind>
        get() = Flowable.interval(0, UPDATE_INTERVAL_SECONDS.toLong(), TimeUnit.SECONDS)
            .map { EmptyKind.EMPTY }

    companion object {
        private const val UPDATE_INTERVAL_SECONDS = 15
    }
}
