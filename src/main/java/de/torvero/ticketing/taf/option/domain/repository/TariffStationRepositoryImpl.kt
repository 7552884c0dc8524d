package de.torvero.ticketing.taf.option.domain.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.model.TariffStation
import de.torvero.ticketing.taf.option.domain.model.toTariffZone
import de.torvero.ticketing.taf.option.domain.webservice.TariffStationApi
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

/**
 * Implementation of [TariffStationRepository].
 *
 * @param moshi Moshi instance used to parse data.
 * @param api API class for TafTicket's zone information.
 * @param locationRepository Repository class  used to determine the device's location.
 * @param schedulerProvider Provides schedulers to specify on which threads the async work is observed & subscribed.
 */
class TariffStationRepositoryImpl(
    moshi: Moshi,
    private val api: TariffStationApi,
    private val locationRepository: LocationRepository,
    private val schedulerProvider: SchedulerProvider
) : TariffStationRepository {

    private val adapter: JsonAdapter<TariffStation> = moshi.adapter(TariffStation::class.java)

    /**
     * Returns a [TariffStation] for the current location.
     */
    override fun currentStation(): Flowable<State<TariffStation>> {
        // Each location emission starts a new station request, and each request emits a loading
        // state before its result. The outer onErrorReturn turns a failure of the location stream
        // itself into an error state.
        return locationRepository.currentLocation()
            .flatMap { location ->
                api.station(location.latitude, location.longitude)
                    .toFlowable()
                    .map { body ->
                        val raw = body.string()
                        // An empty body means there is no station at this location. It yields idle
                        // without data instead of handing an empty string to the JSON adapter.
                        if (raw.isEmpty()) State.idle()
                        else
                            State.idle(adapter.fromJson(raw))
                    }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))

            }.onErrorReturn { State.error(it) }
    }

    /**
     * Returns a [ZoneConfig] for the [currentStation].
     */
    override fun currentZone(): Flowable<State<ZoneConfig>> {
        // Only the data inside each state is mapped. Loading and error states pass through
        // unchanged.
        return currentStation().map {
            it.mapData {
                return@mapData if (it.isPresent) {
                    Optional.of<ZoneConfig>(it.get().tarifZone?.toTariffZone())
                } else {
                    Optional.empty<ZoneConfig>()
                }
            }
        }
    }

    /**
     * Returns a list of [TariffStation] matching the given name, or an empty list for an empty query.
     *
     * @param query The name to search for.
     */
    override fun search(query: String): Flowable<State<List<TariffStation>>> {
        // An empty query makes no network call. It emits one idle state with an empty list and
        // completes, with no loading state first.
        return if (query.isEmpty()) {
            Flowable.just(State.idle(listOf()))
        } else {
            // A failed search becomes an error state, so subscribers never receive onError from
            // this stream.
            api.search(query).toFlowable()
                .map { State.idle(it) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
        }
    }

    /**
     * Returns a list of [TariffStation] found near the current user location.
     */
    override fun stations(): Flowable<State<List<TariffStation>>> {
        // Same flow as currentStation: one request per location, loading first, and both request
        // and location failures become error states.
        return locationRepository.currentLocation()
            .flatMap { location ->
                api.stations(location.latitude, location.longitude)
                    .toFlowable()
                    .map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
            .onErrorReturn { State.error(it) }
    }

}
