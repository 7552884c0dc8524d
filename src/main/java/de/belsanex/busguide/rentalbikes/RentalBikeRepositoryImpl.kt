package de.belsanex.busguide.rentalbikes

import app.location.LocationSource
import app.location.data.model.LocationState
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import i.b.e0.b.Flowable
import i.b.e0.b.Single
import solid.collections.a

class RentalBikeRepositoryImpl(
    private val api: RentalBikeApi,
    locationRepository: LocationSource,
    private val schedulerProvider: SchedulerProvider) : RentalBikeRepository {

    /**
     * Each location update restarts the load; a newer update replaces the pending request.
     */
    override val data: Flowable<State<a<List<RentalBike>, LocationState>>> =
        locationRepository.locationUpdates()
            .U { locationState ->
                (if (locationState is LocationState.Idle && locationState.data != null) {
                    api.getData(locationState.data?.latitude, locationState.data?.longitude)
                } else Single.w(listOf<RentalBike>()))
                    .H()
                    .U { rentalBikes ->
                        Flowable.f0(rentalBikes)
                            .I0 { d1, d2 -> d1.distance.compareTo(d2.distance) }
                            .b1()
                            .x { a(it, locationState) }
                            .H()
                    }
                    .l0 { State.idle(it) }
                    .t0 { State.error<a<List<RentalBike>, LocationState>>(it) }
                    .q(schedulerProvider.applySchedulers())
                    .J0(Flowable.k0(State.loading()))
            }
            .t0 { State.error<a<List<RentalBike>, LocationState>>(it) }
            .J0(Flowable.k0(State.loading()))
}
