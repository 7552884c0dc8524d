/*
 * Loads car-sharing entries for the current location and publishes them as one shared stream of
 * loading, idle and error states. A reload signal, plus one initial signal on first subscription,
 * restarts the location subscription. Each location update then starts an API call whose results
 * are sorted by distance and paired with the location state that produced them.
 */
package de.belsanex.busguide.carsharing

import app.location.LocationSource
import app.location.LocationState2
import app.state.EmptyKind
import com.jakewharton.rxrelay3.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import solid.collections.Pair

class CarSharingRepositoryImpl constructor(
    api: CarSharingApi,
    locationRepository: LocationSource,
    schedulerProvider: SchedulerProvider
) : CarSharingRepository {

    /**
     * A PublishRelay keeps no value for late subscribers, so startWith below supplies the first
     * load.
     */
    private val reloadTrigger = PublishRelay.create<EmptyKind>()

    /**
     * Restarts the chain only while something is subscribed to carSharing.
     */
    override fun reload() {
        reloadTrigger.accept(EmptyKind.EMPTY)
    }

    /**
     * Each reload restarts the whole chain: switchMap cancels the previous location subscription
     * and starts a new one per trigger, and LATEST keeps only the newest pending reload. share() lets all subscribers reuse
     * one upstream.
     */
    override val carSharing: Flowable<State<Pair<List<CarSharing>, LocationState2>>> = reloadTrigger.toFlowable(BackpressureStrategy.LATEST)
        .startWith(Flowable.just(EmptyKind.EMPTY))
        .switchMap {
            // Only an Idle location state passes coordinates, which may still be null; any other
            // state queries with null, null. After an error, onErrorReturn ends this inner stream
            // until the next reload.
            locationRepository.locationUpdates().switchMap { locationState ->
                val apiCall = if (locationState is LocationState2.Idle) api.getData(
                    locationState.data?.latitude,
                    locationState.data?.longitude
                )
                else api.getData(null, null)
                apiCall
                    .toFlowable()
                    .flatMap { carSharing ->
                        Flowable.fromIterable(carSharing)
                            .sorted { o1, o2 -> o1.distance.compareTo(o2.distance) }
                            .map {
                                // Distances are kept only when a position is known; otherwise they
                                // become 0.0 after sorting, so the order is still the API's
                                // distance order.
                                if (locationState is LocationState2.Idle && locationState.data != null)
                                    return@map it
                                return@map it.copy(distance = 0.0)
                            }
                            .toList()
                            .toFlowable()
                    }
                    .map { Pair(it, locationState) }
                    .compose(schedulerProvider.applySchedulers())
            }
                .map { State.idle(it) }
                .onErrorReturn { State.error(it) }
                .startWith(Flowable.just(State.loading()))
        }
        .share()
}
