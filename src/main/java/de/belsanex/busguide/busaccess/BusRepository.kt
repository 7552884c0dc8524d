/*
 * Declares the bus operations: scanning for buses, door, service and stop requests that report
 * their progress as State values, watching a single bus, and stopping watches.
 */
package de.belsanex.busguide.busaccess

import androidx.core.util.Pair
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busaccess.api.scanner.beans.BusWatch
import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

interface BusRepository {
  fun scan(): Flowable<List<Bus>>
  fun sendDoorSignalRequest(bus: Bus): Flowable<State<Bus>>
  fun sendServiceRequest(bus: Bus): Flowable<State<Bus>>
  fun sendStopRequest(bus: Bus): Flowable<State<Bus>>
  fun watchBus(busWatch: BusWatch): Maybe<Pair<BusWatch, Bus>>
  fun stopWatch()
}
