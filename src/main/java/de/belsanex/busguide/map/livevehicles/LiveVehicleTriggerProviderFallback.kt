package de.belsanex.busguide.map.livevehicles

import app.state.Empty
import i.b.e0.b.Flowable
import java.util.concurrent.TimeUnit

internal class LiveVehicleTriggerProviderFallback : LiveVehicleTriggerProvider {

    /**
     * Emits immediately at subscription and then every 15 seconds, so the first load does not wait
     * a full interval.
     */
    override val triggerStream: Flowable<Empty>
        get() = Flowable.interval(0, UPDATE_INTERVAL_SECONDS.toLong(), TimeUnit.SECONDS)
            .map { Empty.EMPTY }

    companion object {
        private const val UPDATE_INTERVAL_SECONDS = 15
    }
}
