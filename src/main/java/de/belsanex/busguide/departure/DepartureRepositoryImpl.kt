/*
 * Builds request parameter maps from a station and a departure, sends them through the departure
 * API and turns the outcome into a State stream that starts with loading and ends in idle or
 * error. After a successful response, both requests record the station with the station
 * repository. getDepartures also stores each fetched response in a relay that departureResponse
 * reads.
 */
package de.belsanex.busguide.departure

import com.jakewharton.rxrelay3.BehaviorRelay

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.transportationMeans
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl
import de.belsanex.busguide.routeselection.route.filterNullValues
import de.belsanex.busguide.routeselection.search.StationRepository
import de.belsanex.busguide.utils.parseToString

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import java.util.Date

import solid.optional.Optional

class DepartureRepositoryImpl(
    private val api: DepartureApi,
    private val stationRepository: StationRepository,
    private val schedulerProvider: SchedulerProvider
) : DepartureRepository {

    /**
     * Keeps only the latest departure response; it is filled solely by getDepartures and never
     * completes or errors.
     */
    private val state = BehaviorRelay.create<DepartureResponse>()

    /**
     * Completes at once with the stored response if one exists, otherwise waits for the next
     * getDepartures success; since the relay never terminates, this never completes empty.
     */
    override val departureResponse: Maybe<DepartureResponse>
        get() = state.firstElement()

    override fun getDepartureRoute(station: Station, departure: Departure) : Flowable<State<Route>> {
        return Single.just(
            HashMap<String, String?>().also {
                // The means-of-transport filter is added only when the departure type maps to a
                // non-null value.
                departure.type.transportationMeans()?.let { transportationMeans ->
                    it["allowedTransportationMeans"] = transportationMeans.toString()
                }
            }).map { params ->
            RouteOptionRepositoryImpl.initHafasIfNeeded(params)
            // origin
            station.locality?.let { origin ->
                params["originLocaltiy"] = origin
            }
            params["originName"] = station.name
            params["originID"] = station.id
            // destination
            params["destinationName"] = departure.destination
            params["destinationID"] = departure.destinationID
            // filter
            params["shortLineName"] = departure.shortName
            // Prefers the expected date over the scheduled departure date whenever the expected
            // one is set.
            params["date"] = (departure.expectedDepartureDate ?: departure.departureDate).parseToString()

            return@map params.filterNullValues()
        }.flatMapPublisher { api.getDepartureRoute(it).map { Optional.of(it) }.toFlowable() }
            .doOnNext { stationRepository.useStation(station) }
            .map { State.idle(it.orNull()) }.onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .startWith(Flowable.just(State.loading()))
    }

    override fun getDepartures(station: Station, date: Date): Flowable<State<DepartureResponse>> {
        // Points of interest are filtered out: for such a station the Maybe is empty, so the
        // returned stream emits only the loading state and then completes.
        return Single.just(station).filter { it.type != StationType.Poi.value }.flatMapSingle { (id) ->
            HashMap<String, String?>().run {
                this["stationID"] = id
                this["date"] = date.parseToString()
                this["sortBy"] = "departureDate"

                RouteOptionRepositoryImpl.initHafasIfNeeded(this)

                api.getDepartures(this.filterNullValues())
            }
        }.doOnSuccess(state).doOnSuccess { stationRepository.useStation(station) }
            .map { State.idle(it) }.onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(Flowable.just(State.loading()))
    }
}
