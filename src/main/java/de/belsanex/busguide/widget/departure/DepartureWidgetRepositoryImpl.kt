/*
 * Loads the stations around, keeps at most three and flags the chosen one. Each idle station
 * result picks a station and feeds it to the departure trigger, whose switchMap fetches that
 * station's departures. Relays hold the shared state, and the departure trigger's current value is
 * what selectedStation reports.
 */
package de.belsanex.busguide.widget.departure

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.departure.DepartureRepository
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.StationRepository
import de.belsanex.busguide.utils.now
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

class DepartureWidgetRepositoryImpl(
    stationRepository: StationRepository,
    departureRepository: DepartureRepository
) : DepartureWidgetRepository {

    private val loadStationTrigger = PublishRelay.create<Unit>()
    private val stationState = BehaviorRelay.create<State<List<StationWidget>>>()
    /**
     * Starts empty, so selectedStation has a value and departures emit an idle empty list before
     * any station is chosen.
     */
    private val loadDepartureTrigger = BehaviorRelay.createDefault<Optional<Station>>(Optional.empty())
    private val departureState = BehaviorRelay.create<State<List<Departure>>>()

    init {
        // startWith issues the first station load at construction, without waiting for reload.
        loadStationTrigger.toFlowable(BackpressureStrategy.LATEST)
            .startWith(Flowable.just(Unit))
            .flatMap {
                // Example: stations [A, B, C, D] become [A, B, C], and each is flagged if it
                // equals the station the departure trigger currently holds.
                stationRepository.loadStationAround()
                    .map { state -> state.mapDataIfPresent { list -> list.take(3) } }
                    .map { state ->
                        state.mapDataIfPresent { list ->
                            list.map { station -> StationWidget(station, station == selectedStation().orNull()) }
                        }
                    }
            }
            .subscribe(stationState)

        // Keep the selected station while it is still among the stations around, otherwise pick the first one
        stationState.toFlowable(BackpressureStrategy.LATEST)
            .subscribe { state ->
                if (state.isIdle) {
                    val widget = state.data.or(emptyList())
                    // For [A, B, C] with B selected before, B is kept; with D or nothing selected,
                    // A is chosen; an empty list gives null.
                    val station = widget.map(StationWidget::station)
                        .let { if (it.isEmpty()) null else selectedStation().let { before -> if (before.isPresent && it.contains(before.get())) before.get() else it.first() } }

                    load(station)
                }
            }

        // switchMap drops the request for a previous station, so only the latest selection's
        // departures reach departureState.
        loadDepartureTrigger.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { optional ->
                if (optional.isPresent) {
                    val station = optional.get()
                    // A missing departures field is mapped to an empty list.
                    departureRepository.getDepartures(station, now())
                        .map { state -> state.mapDataIfPresent<List<Departure>> { it.departures ?: emptyList() } }
                } else {
                    Flowable.just<State<List<Departure>>>(State.idle<List<Departure>>(emptyList()))
                }
            }
            .subscribe(departureState)
    }

    /**
     * Reloads stations and empties the selection, so departures emit an idle empty list.
     */
    override fun clear() {
        loadStationTrigger.accept(Unit)
        loadDepartureTrigger.accept(Optional.empty())
    }

    override fun departures(): Flowable<State<List<Departure>>> {
        return departureState.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun load(station: Station?) {
        loadDepartureTrigger.accept(Optional.of(station))
    }

    override fun reload() {
        loadStationTrigger.accept(Unit)
    }

    override fun selectedStation(): Optional<Station> {
        // Returns the value last pushed into the departure trigger: the last station passed to
        // load, or empty after clear or construction.
        return loadDepartureTrigger.value as Optional<Station>
    }

    override fun stationsAround(): Flowable<State<List<StationWidget>>> {
        return stationState.toFlowable(BackpressureStrategy.LATEST)
    }

}
