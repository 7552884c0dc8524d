package de.belsanex.busguide.widget.departure

import d.g.b.b_2
import d.g.b.c_2
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.departure.DepartureRepository
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationRepository
import de.belsanex.busguide.utils.now
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable
import q.b.Optional

/**
 * Holds two chains: station list drives departure selection, and the selected station drives
 * departure loading; both run from construction on.
 */
class DepartureWidgetRepositoryImpl(
    stationRepository: StationRepository,
    departureRepository: DepartureRepository
) : DepartureWidgetRepository {

    private val loadStationTrigger = c_2.c0<Unit>()
    private val stationState = b_2.c0<State<List<StationWidget>>>()
    /**
     * Seeded with an empty Optional, so selectedStation() has a value before any station is
     * chosen.
     */
    private val loadDepartureTrigger = b_2.d0<Optional<Station>>(Optional.a())
    private val departureState = b_2.c0<State<List<Departure>>>()

    init {
        // The leading Unit starts the first station load without waiting for reload().
        loadStationTrigger.toFlowable(BackpressureStrategy.LATEST)
            .J0(Flowable.k0(Unit))
            .U {
                // Only the first three stations are kept; each is flagged selected if it equals
                // the station chosen at that moment.
                stationRepository.loadStationAround()
                    .l0 { state -> state.mapDataIfPresent { list -> list.take(3) } }
                    .l0 { state ->
                        state.mapDataIfPresent { list ->
                            list.map { station -> StationWidget(station, station == selectedStation().h()) }
                        }
                    }
            }
            .L0(stationState)

        // Keep the selected station while it is still among the stations around, otherwise pick the first one
        stationState.toFlowable(BackpressureStrategy.LATEST)
            .L0 { state ->
                if (state.isIdle()) {
                    // Missing data is treated as an empty list, which leads to load(null) and
                    // clears departures.
                    val widget = state.data.or(emptyList())
                    val station = widget.map(StationWidget::station)
                        .let { if (it.isEmpty()) null else selectedStation().let { before -> if (before.d() && it.contains(before.get())) before.get() else it.first() } }

                    // Runs only on idle states, so loading or error states never change the
                    // selection.
                    load(station)
                }
            }

        loadDepartureTrigger.toFlowable(BackpressureStrategy.LATEST)
            .U { optional ->
                if (optional.d()) {
                    val station = optional.get()
                    departureRepository.getDepartures(station, now())
                        .l0 { state -> state.mapDataIfPresent<List<Departure>> { it.departures ?: emptyList() } }
                } else {
                    // With no station, departures become an idle empty list instead of a request.
                    Flowable.k0<State<List<Departure>>>(State.idle<List<Departure>>(emptyList()))
                }
            }
            .L0(departureState)
    }

    /**
     * Also reloads stations, whose idle result then picks a new station again.
     */
    override fun clear() {
        loadStationTrigger.c(Unit)
        loadDepartureTrigger.c(Optional.a())
    }

    override fun departures(): Flowable<State<List<Departure>>> {
        return departureState.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun load(station: Station?) {
        loadDepartureTrigger.c(Optional.f(station))
    }

    override fun reload() {
        loadStationTrigger.c(Unit)
    }

    override fun selectedStation(): Optional<Station> {
        // Reads the trigger's current value, so it reflects the last load() call.
        return loadDepartureTrigger.e0() as Optional<Station>
    }

    override fun stationsAround(): Flowable<State<List<StationWidget>>> {
        return stationState.toFlowable(BackpressureStrategy.LATEST)
    }

}
