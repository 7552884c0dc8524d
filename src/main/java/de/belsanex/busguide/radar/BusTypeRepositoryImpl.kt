/*
 * Resolves a bus's transport type by hardware id, answering from an in-memory map when it can and
 * otherwise asking the API. An API lookup emits a loading state first, then an idle state carrying
 * the type or null, or an error state, on the schedulers from the SchedulerProvider.
 */
package de.belsanex.busguide.radar

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class BusTypeRepositoryImpl(
    private val api: BusTypeApi,
    private val schedulerProvider: SchedulerProvider
) : BusTypeRepository {

    /**
     * Keyed by hardware id; an empty Optional records that the server gave no known type, so that
     * bus is answered from here and not queried again.
     */
    private val cache = hashMapOf<Int, Optional<TransportType>>()

    override fun loadType(bus: Bus): Flowable<State<TransportType>> {
        if (cache.containsKey(bus.hardwareId)) {
            val type = cache[bus.hardwareId] ?: Optional.empty()
            return Flowable.just(State.idle(type.orNull()))
        } else {
            return api.getType(bus.hardwareId)
                .toFlowable()
                .map {
                    // Maps the server text to a type, e.g. "UBAHN" gives U_BAHN; "UNKNOWN", null
                    // or any other text gives empty.
                    val value = when(it.type){
                        "BUS" -> Optional.of(TransportType.BUS)
                        "TRAM" -> Optional.of(TransportType.TRAM)
                        "UBAHN" -> Optional.of(TransportType.U_BAHN)
                        "UNKNOWN" -> Optional.empty<TransportType>()
                        else -> Optional.empty<TransportType>()
                    }
                    cache[bus.hardwareId] = value
                    State.idle(value.orNull())
                }
                .onErrorReturn {
                    // Dropping the entry on failure means the next call for this bus asks the API
                    // again.
                    cache.remove(bus.hardwareId)
                    State.error(it)
                }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
        }
    }
}
