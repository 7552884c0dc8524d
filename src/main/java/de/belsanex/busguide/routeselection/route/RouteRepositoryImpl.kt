/*
 * Turns a stored route request into a route query, calls the route API and groups the returned
 * routes by departure day into labelled list sections. The constructor wires three relay
 * pipelines. A fresh-load trigger builds a query tagged true. A paging command builds a query with
 * session, request and scroll parameters, tagged false. Both feed loadAction, whose API results
 * update responseState and are published as State values. The result reaches the replaying
 * savedState and the non-replaying state. Because setRequest only stores the request, loadRoutes
 * must be called afterwards, and paging waits until a first response exists.
 */
package de.belsanex.busguide.routeselection.route

import solid.optional.Optional

import android.content.res.Resources

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import app.location.LocationSource
import app.state.EmptyKind

import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.detail.util.getRoutes
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteListObject
import de.belsanex.busguide.routeselection.model.RoutesResponse
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.distanceTo
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.busguide.utils.dateTimeNow
import de.belsanex.navigation.beans.TrackPoint

import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

import java.util.ArrayList
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import solid.collections.Pair

/**
 * Persists and executes new Route Requests
 */
class RouteRepositoryImpl(
    private val resources: Resources,
    private val api: RouteApi,
    private val locationRepository: LocationSource,
    private val routeOptionRepository: RouteOptionRepository,
    private val rideSettingController: RideSettingController,
    private val originalResponseRepository: OriginalResponseRepository,
    private val schedulerProvider: SchedulerProvider

) : RouteRepository {

    // value to store loaded route objects
    private val savedState: BehaviorRelay<State<Triple<List<RouteListObject>, Boolean, List<Route>>>> = BehaviorRelay.create()
    // emits the current state of the route list
    private val state: PublishRelay<State<Triple<List<RouteListObject>, Boolean, List<Route>>>> = PublishRelay.create()
    // latest response from loading routes
    private val responseState: BehaviorRelay<RoutesResponse> = BehaviorRelay.create()
    // store scroll parameter for last request
    private val scrollParamState: BehaviorRelay<ScrollParam> = BehaviorRelay.create()
    // state to store url query parameters for loading routes
    private val loadAction: BehaviorRelay<Pair<Boolean, HashMap<String, String?>>> = BehaviorRelay.create()
    // currently selected route
    private val routeState: BehaviorRelay<Route> = BehaviorRelay.create()
    /**
     * Created with a default value, so the non-null assertion in getRouteRequest holds even before
     * setRequest is called.
     */
    private val routeRequestState: BehaviorRelay<RouteRequest> = BehaviorRelay.createDefault(RouteRequest())
    /**
     * Fresh-load trigger; each emission builds a new query from the current request and replaces
     * the previous result.
     */
    private val loadRouteAction: PublishRelay<EmptyKind> = PublishRelay.create()
    /**
     * Paging direction; true appends later routes after the current ones, false puts earlier
     * routes in front of them.
     */
    private val routeCommandAction: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Starts at 0, so index() returns 0 until setIndex is called.
     */
    private val indexAction: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    /**
     * Backward and forward scroll tokens from the API, sent back with paging commands.
     */
    private data class ScrollParam(val scrollB: String?, val scrollF: String?)

    /**
     * Replaces the station's coordinates with the current location if the station is marked as current location.
     */
    private fun handleCurrentLocation(station: Station): Single<Station> =
        if (station.currentLocation)
            /**
             * Only the first emitted location is used; if the stream completes without one, the
             * Single fails and the whole query fails with it.
             */
            locationRepository.currentLocation().firstOrError()
                .map {
                    // Only the coordinates are replaced; the station's other fields are kept.
                    station.copy(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
        else
            Single.just(station)

    /**
     * Builds the list model as a Triple of day sections, whether paging is possible, and the
     * response's routes as received; the copies with rental availabilities appear only inside the
     * sections.
     */
    private fun initRouteRequest(routesResponse: RoutesResponse): Triple<List<RouteListObject>, Boolean, List<Route>> {
        // When both settings are on, avoidMainStreet wins because it is checked first in the bike
        // branch.
        val avoidMainStreet = rideSettingController.isAvoidMainStreet()
        val preferBikeway = rideSettingController.isPreferBikeway()
        val routesGroupByDate = mutableMapOf<DateTime, ArrayList<Pair<Route, Int>>>()

        // The index is the route's position in getRoutes() and is stored next to it in its
        // section.
        routesResponse.getRoutes().forEachIndexed { index, item ->
            var route = item
            route.partialRoutes.forEach {
                when {
                    // Only these partial route types get a recomputed distance, which is written
                    // directly onto the partial route object.
                    it.isWalkwayOrInterchange || it.isBike || it.isCarSharing || it.isTaxi || it.isBusOnDemand -> {
                        val trackPoints =
                            if (it.isBike) {
                                when {
                                    avoidMainStreet -> it.trackPointsForAvoidMainStreet
                                    preferBikeway -> it.trackPointsForPreferBikeway
                                    else -> it.trackPoints
                                }
                            } else
                                it.trackPoints

                        // The distance is the sum of the distances between consecutive track
                        // points, for example points A, B, C give d(A,B) + d(B,C) + 0 for the last
                        // point.
                        it.distance = trackPoints?.let { trackPoints ->
                            val size = trackPoints.size
                            trackPoints.fold(0.0) { acc, point ->
                                val index = trackPoints.indexOf(point)
                                acc + if (index + 1 == size) {
                                    0.0
                                } else {
                                    trackPoints[index].distanceTo(trackPoints[index + 1])
                                }
                            }
                        } ?: run {
                            // Without track points, the straight-line distance between the first
                            // and last station is used, truncated to a whole number; if either
                            // station is missing, it is 0.0.
                            it.firstStation?.let { station ->
                                it.lastStation?.let { otherStation ->
                                    TrackPoint(
                                        station.latitude,
                                        station.longitude
                                    ).distanceTo(
                                        TrackPoint(
                                            otherStation.latitude,
                                            otherStation.longitude
                                        )
                                    ).toInt().toDouble()
                                }
                            } ?: 0.0
                        }
                    }
                }

                // take over the partial route's availability
                if (it.availability?.isNotEmpty() == true) {
                    // If several partial routes carry availability, the last one processed wins.
                    route = route.copy(rentalBikeAvailabilities = it.availability)
                }
            }

            // group routes with same date and store index
            val value = DateTime(route.departureDate).withTime(0, 0, 0, 0)
            // Keys are departure dates set to midnight, and mutableMapOf keeps insertion order, so
            // sections appear in the order their first route appears.
            if (routesGroupByDate.containsKey(value)) {
                routesGroupByDate[value]?.add(Pair(route, index))
            } else {
                routesGroupByDate[value] = ArrayList<Pair<Route, Int>>()
                    .apply { add(Pair(route, index)) }
            }
        }
        // Keys are matched by DateTime equality, so a section is labelled today, yesterday or
        // tomorrow only when its midnight matches in the same zone and chronology.
        val today = dateTimeNow().withTime(0, 0, 0, 0)
        val yesterday = today.minusDays(1).withTime(0, 0, 0, 0)
        val tomorrow = today.plusDays(1).withTime(0, 0, 0, 0)

        val list = routesGroupByDate.map {
            when (it.key) {
                today -> RouteListObject(
                    resources.getString(R.string.today),
                    it.value
                )
                yesterday -> RouteListObject(
                    resources.getString(R.string.yesterday),
                    it.value
                )
                tomorrow -> RouteListObject(
                    resources.getString(R.string.tomorrow),
                    it.value
                )
                else -> RouteListObject(
                    DateTimeFormat.forPattern("dd.MM.yyyy").withLocale(Locale.GERMAN).print(it.key),
                    it.value
                )
            }
        }

        // Paging commands are enabled only when the response has both a non-empty requestID and a
        // non-empty sessionID.
        val commandEnabled = !routesResponse.requestID.isNullOrEmpty()
                && !routesResponse.sessionID.isNullOrEmpty()

        return Triple(
            list,
            commandEnabled,
            routesResponse.routes
        )
    }

    /**
     * response is the newly loaded page and value is the previously held response; the result
     * carries the new response's fields with a combined route list.
     */
    private fun mergeResponse(response: RoutesResponse, value: RoutesResponse): RoutesResponse {
        val routes = response.routes.toMutableList()
        // Without a stored paging direction, the new response is returned with only its own
        // routes.
        if (routeCommandAction.hasValue()) {
            val boolean = routeCommandAction.value!!
            val scrollParam = scrollParamState.value

            // With previous [A, B] and new [C], true gives [A, B, C] and keeps the new forward
            // token; false gives [C, A, B] and keeps the new backward token.
            val param = if (boolean) {
                routes.addAll(0, value.routes)
                scrollParam?.copy(scrollF = response.scrollF)
            } else {
                routes.addAll(value.routes)
                scrollParam?.copy(scrollB = response.scrollB)
            }
            // No scroll tokens are stored before the first fresh load, so nothing is updated then.
            if (param != null) {
                scrollParamState.accept(param)
            }
        }
        return response.copy(routes = routes)
    }

    /**
     * Get Query Map for route calculation.
     */
    private fun routeQueryMap(): Single<HashMap<String, String?>> = routeRequestState
        .toFlowable(LATEST).firstOrError()
        .flatMap {
            // Each optional station is wrapped in Optional because a Single cannot emit null;
            // absent stations become empty Optionals.
            val start = it.departure?.let { handleCurrentLocation(it).map { Optional.of(it) } }
                ?: Single.just(Optional.empty<Station>())
            val intermediate = it.intermediate?.let { handleCurrentLocation(it).map { Optional.of(it) } }
                ?: Single.just(Optional.empty<Station>())
            val destination = it.destination?.let { handleCurrentLocation(it).map { Optional.of(it) } }
                ?: Single.just(Optional.empty<Station>())
            val tripDate = it.tripDate
            val dwellTime = it.dwellTime
            // zip waits for all three lookups; an error in any of them fails the query map.
            Single.zip(
                start,
                intermediate,
                destination,
                Function3<Optional<Station>, Optional<Station>, Optional<Station>, HashMap<String, String?>> { t1, t2, t3 ->
                    routeOptionRepository.getRouteQueryMap(
                        t1.orNull(),
                        t2.orNull(),
                        t3.orNull(),
                        tripDate,
                        dwellTime
                    )
                })
        }

    /**
     * Default constructor, which setup all functionality from the class
     */
    init {
        loadRouteAction
            .toFlowable(LATEST)
            .flatMapMaybe {
                // The true flag marks a fresh load. Errors go to state and are swallowed so that
                // later triggers still work.
                routeQueryMap().map { Pair(true, it) }
                    .toMaybe()
                    .doOnError { state.accept(State.error(it)) }
                    .onErrorComplete()
            }
            .doOnNext { loadAction.accept(it) }
            .subscribe()
        // Each paging command reads the latest response once; take(1) waits if no response has
        // arrived yet.
        routeCommandAction
            .toFlowable(LATEST)
            .flatMap { boolean ->
                responseState
                    .toFlowable(LATEST)
                    .take(1)
                    .flatMapMaybe {
                        routeQueryMap().map {
                                query ->
                            val scrollParam = scrollParamState.value
                            // Adds the paging parameters on top of the normal route query, using
                            // the current request's trip date.
                            query.putAll(
                                routeOptionRepository.getRouteCommandQueryMap(
                                    scrollParam?.scrollB,
                                    scrollParam?.scrollF,
                                    it.sessionID,
                                    it.requestID,
                                    boolean,
                                    getRouteRequest().tripDate
                                )
                            )
                            // Returns the same map mutated in place by putAll.
                            query
                        }
                            .toMaybe()
                            .doOnError { state.accept(State.error(it)) }
                            .onErrorComplete()
                    }
            }
            .doOnNext { loadAction.accept(Pair(false, it)) }
            .subscribe()
        // Fresh loads store new scroll tokens and reset the original-response mapping before
        // mapping the new one. Paging loads only add to the mapping and merge with the held
        // response.
        loadAction.toFlowable(LATEST).flatMap {
            (if(it.first) {
                api.getRoutes(it.second).doOnSuccess {
                    scrollParamState.accept(ScrollParam(it.scrollB, it.scrollF))
                    originalResponseRepository.reset()
                    originalResponseRepository.mapResponse(
                        it.originalResponse.orEmpty(),
                        it.routes
                    )
                }
            } else {
                // Paging results are merged with the previous response by mergeResponse before
                // they go to responseState.
                api.getRoutesWithCommand(it.second).flatMap {
                    originalResponseRepository.mapResponse(it.originalResponse.orEmpty(), it.routes)
                    // The first argument is the new page and the second is the previous response;
                    // if there is no previous response, the new one is used as is.
                    Single.just(responseState.value?.let { previous -> mergeResponse(it, previous) } ?: it)
                }
            })
                .toFlowable()
                .doOnNext { responseState.accept(it) }
                .map {
                    // Every successful response, merged or not, is regrouped from scratch into a
                    // new idle State.
                    State.idle(initRouteRequest(it))
                }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
        }.share()
            .doOnNext { savedState.accept(it) }
            .doOnNext { state.accept(it) }
            .doOnError { state.accept(State.error(it)) }
            .subscribe()
    }

    /**
     * Returns current bus ride route
     */
    override fun getBusRide(bus: Bus): Flowable<State<Route>> =
        locationRepository.currentLocation()
            .flatMap { location ->
                api.getBusRide(routeOptionRepository.getBusRideQueryMap(bus, location))
                    .toFlowable()
                    .map { State.idle(Optional.of(it).orNull()) }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(
                        Flowable.just(
                            State.loading()
                        )
                    )
            }
            .onErrorReturn { State.error(it) }

    /**
     * Returns current route request
     */
    override fun getRouteRequest(): RouteRequest = routeRequestState.value!!

    /**
     * indexAction always has a value because of its default, so the fallback only guards the
     * nullable getter.
     */
    override fun index(): Int = indexAction.value ?: 0

    /**
     * Does the same as reload: a fresh load that replaces any paged results.
     */
    override fun loadRoutes() {
        loadRouteAction.accept(EmptyKind.EMPTY)
    }

    /**
     * Load previous / next routes
     */
    override fun loadRoutes(isNext: Boolean) {
        // Has no effect until a response exists, because the paging pipeline waits for
        // responseState.
        routeCommandAction.accept(isNext)
    }

    /**
     * Reloads the routes for the current route request
     */
    override fun reload() {
        // Builds the query again from the current request, so current-location stations are
        // resolved again.
        loadRouteAction.accept(EmptyKind.EMPTY)
    }

    /**
     * Returns current route
     */
    override fun route(): Route = routeState.value!!

    /**
     * Returns flowable list of routes
     */
    override fun routes() = state
        .toFlowable(LATEST)
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .startWith(Flowable.just(State.loading()))

    /**
     * Unlike routes(), this replays the last stored list state to new subscribers after the
     * initial loading state.
     */
    override fun savedState() = savedState
        .toFlowable(LATEST)
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .startWith(
            Flowable.just(
                State.loading()
            )
        )

    /**
     * Stores the selection only; route() fails its non-null assertion until this has been called.
     */
    override fun selectRoute(route: Route) = routeState.accept(route)

    /**
     * Stores the value only; nothing else in this class reacts to it.
     */
    override fun setIndex(value: Int) = indexAction.accept(value)

    /**
     * Stores the request without loading; call loadRoutes or reload to query with it.
     */
    override fun setRequest(request: RouteRequest) = routeRequestState.accept(request)
}
