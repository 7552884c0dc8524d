/*
 * Implements the repository over TierScooterApi and a location stream. A PublishRelay serves as
 * the reload signal: eScooter and tierCampaign each start with one synthetic emission and fetch
 * again whenever reload() pushes another. Scooters are fetched per location update, sorted by
 * distance and paired with that location state.
 */
package de.belsanex.busguide.tierscooter.domain.repository

import app.location.LocationSource
import app.location.LocationState2
import app.state.EmptyKind

import com.jakewharton.rxrelay3.PublishRelay

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.tierscooter.domain.model.TierCampaign
import de.belsanex.busguide.tierscooter.domain.model.TierScooter
import de.belsanex.busguide.tierscooter.domain.model.TierVoucher
import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

import solid.collections.Pair

class TierScooterRepositoryImpl(private val api: TierScooterApi,
                                         private val locationRepository: LocationSource,
                                         private val schedulerProvider: SchedulerProvider) : TierScooterRepository {

    /**
     * The relay keeps no value, so a reload pushed with no subscriber is lost; startWith supplies
     * the first fetch.
     */
    private val reloadTrigger: PublishRelay<EmptyKind> = PublishRelay.create()

    /**
     * On reload, switchMap cancels the running location subscription. share() gives all
     * subscribers one upstream instead of one request chain each.
     */
    override val eScooter: Flowable<State<Pair<List<TierScooter>, LocationState2>>> =
            reloadTrigger
                    .toFlowable(BackpressureStrategy.LATEST)
                    .startWith(Flowable.just(EmptyKind.EMPTY))
                    .switchMap {
                        // Each reload emits loading first, then an idle State per location update;
                        // an error becomes one State.error and ends only this inner stream.
                        locationRepository.locationUpdates()
                                .switchMap { locationState ->
                                    when (locationState) {
                                        is LocationState2.Idle ->  {
                                            // Only an Idle location sends coordinates with 5000;
                                            // any other state sends null coordinates and 0.
                                            api.getData(locationState.data?.latitude, locationState.data?.longitude, 5000)}
                                        else -> api.getData(null, null, 0)
                                    }
                                            .toFlowable()
                                            .flatMap {
                                                // Sorting happens before zeroing, so without a
                                                // location the API's distances set the order while
                                                // each scooter shows distance 0.
                                                Flowable.fromIterable(it)
                                                        .sorted { eScooter, eScooter2 -> eScooter.distance.compareTo(eScooter2.distance) }
                                                        .map { eScooter -> if (locationState is LocationState2.Idle) eScooter else  eScooter.copy(distance =  0)}
                                                        .toList()
                                                        .toFlowable()
                                            }.map {scooters -> Pair(scooters, locationState) }
                                            .compose(schedulerProvider.applySchedulers())
                                }
                                .map { State.idle(it) }
                                .onErrorReturn { State.error(it) }
                                .startWith(Flowable.just(State.loading()))
                    }
                    .share()

    /**
     * Each call starts a new request, emitting loading before the idle or error result.
     */
    override fun campaign(): Flowable<State<TierCampaign>> =
            api.getCampaign()
                    .toFlowable()
                    .map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))

    /**
     * Errors are not wrapped in State here and end the stream; flatMap keeps overlapping reload
     * requests running.
     */
    override val tierCampaign: Flowable<TierCampaign> =
            reloadTrigger
                    .toFlowable(BackpressureStrategy.LATEST)
                    .startWith(Flowable.just(EmptyKind.EMPTY))
                    .flatMap { api.getCampaign().toFlowable() .compose(schedulerProvider.applySchedulers())}
                

    /**
     * Restarts eScooter and tierCampaign for current subscribers.
     */
    override fun reload() = reloadTrigger.accept(EmptyKind.EMPTY)

    override fun voucher(id: String): Flowable<State<TierVoucher>> =
            api
                    .getVoucher(id)
                    .toFlowable()
                    .map { State.idle(it) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
}
