/*
 * Declares a single Flowable of EmptyKind events, exposed as triggerStream.
 */
package de.belsanex.busguide.map.livevehicles

import app.state.EmptyKind
import io.reactivex.rxjava3.core.Flowable

interface LiveVehicleTriggerProvider {
    val triggerStream: Flowable<EmptyKind>
}
