/*
 * Turns location updates into bike load states. switchMap drops the previous request whenever a
 * new location update arrives. A known location fetches nearby bikes, and any other state uses an
 * empty list. The bikes are sorted by distance, paired with the location state they belong to, and
 * preceded by a Loading state.
 */
package de.belsanex.busguide.rentalbikes

import app.location.LocationSource
import app.location.LocationState2
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import solid.collections.Pair

class RentalBikeRepositoryImpl(
    private val api: RentalBikeApi,
    locationRepository: LocationSource,
    private val schedulerProvider: SchedulerProvider) : RentalBikeRepository {

    override val data: Flowable<State<Pair<List<RentalBike>, LocationState2>>> =
        locationRepository.locationUpdates()
            .switchMap { locationState ->
                (if (locationState is LocationState2.Idle && locationState.data != null) {
                    api.getData(locationState.data?.latitude, locationState.data?.longitude)
                } else Single.just(listOf<RentalBike>()))
                    .toFlowable()
                    .flatMap { rentalBikes ->
                        Flowable.fromIterable(rentalBikes)
                            .sorted { d1, d2 -> d1.distance.compareTo(d2.distance) }
                            .toList()
                            .map { Pair(it, locationState) }
                            .toFlowable()
                    }
                    .map { State.idle(it) }
                    .onErrorReturn { State.error<Pair<List<RentalBike>, LocationState2>>(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
            .onErrorReturn { State.error<Pair<List<RentalBike>, LocationState2>>(it) }
            .startWith(Flowable.just(State.loading()))
}
