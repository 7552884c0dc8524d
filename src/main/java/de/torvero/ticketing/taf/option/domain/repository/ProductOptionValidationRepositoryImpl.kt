/*
 * Calls ValidationApi for station and zone checks and wraps each result in State. Each stream
 * emits loading first, then one idle or error item. Failures are turned into items, so the stream
 * itself does not error.
 */
package de.torvero.ticketing.taf.option.domain.repository

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.webservice.ValidationApi
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import io.reactivex.rxjava3.core.Flowable

class ProductOptionValidationRepositoryImpl(
    private val tariffApi: ValidationApi,
    private val schedulerProvider: SchedulerProvider
) : ProductOptionValidationRepository {
    override fun validStations(startStation: StationConfig, stopStation: StationConfig): Flowable<State<Boolean>> {

        // Only the first zone of each station is sent. A station with no zones throws from first()
        // before any stream is built, so onErrorReturn does not catch it.
        return tariffApi.validStations(startStation.zones.first(), stopStation.zones.first())
            .toFlowable()
            .map {
                // Valid only when the response names both a start and a stop value.
                it.startWabe != null && it.stopWabe != null
            }
            .map {
                State.idle(it)
            }
            .onErrorReturn { e ->
                State.error(e)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    override fun validZones(startZone: ZoneConfig, stopZone: ZoneConfig): Flowable<State<List<ZoneConfig>>> {
        // Zones are sent by id, and the response's zone list is passed on as is.
        return tariffApi.validZones(startZone.id, stopZone.id)
            .toFlowable()
            .map {
                State.idle(it.zones)
            }
            .onErrorReturn { e ->
                State.error(e)
            }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

}
