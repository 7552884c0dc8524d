/*
 * Source of radar list updates: a stream of scanned items, and one produced by selecting a bus.
 */
package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import io.reactivex.rxjava3.core.Flowable

interface BusRadarRepository {

    fun showBuses(): Flowable<List<BusRadarItem>>

    fun selectBus(bus: Bus): Flowable<List<BusRadarItem>>
}
