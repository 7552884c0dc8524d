/*
 * Contract for live vehicle data: a state stream that takes retry signals and the withAddedSEV
 * flag, plus a selected vehicle that callers set as an Optional and observe.
 */
package de.belsanex.busguide.map.livevehicles

import app.state.EmptyKind
import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java8.util.Optional

interface LiveVehicleRepository {
    fun getLiveVehicleUpdates(retry: Observable<EmptyKind>, withAddedSEV: Boolean): Flowable<State<LiveVehicleUpdates>>

    fun selectVehicle(vehicle: Optional<LiveVehicleUpdates.Vehicle>)

    val selectedVehicle: Flowable<Optional<LiveVehicleUpdates.Vehicle>>
}
