package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.TransportType

import io.reactivex.rxjava3.core.Flowable

/**
 * Provides the transport type of a bus.
 *
 * @see BusTypeRepositoryImpl to get the implementation of this interface.
 */
interface BusTypeRepository {

    /**
     * Loads the transport type for [bus].
     */
    fun loadType(bus: Bus): Flowable<State<TransportType>>
}
