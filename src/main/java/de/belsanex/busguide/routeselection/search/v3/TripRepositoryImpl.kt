/*
 * Keeps the trip being edited in the route search as reactive state, and stores saved trips in a
 * database through TripQueries. The trip setters read the current trip from tripState with
 * firstOrError, copy it with one change, and push the copy into tripAction. tripAction both feeds
 * tripState and writes the trip to disk as the last used trip. Several setters first update the
 * route request in RouteRepository. saveTrip checks the trip, inserts its stations and the trip
 * row, then fires reloadAction so that tripsState queries the favorite and recent trip lists
 * again.
 */
package de.belsanex.busguide.routeselection.search.v3

import android.content.Context
import android.content.res.Resources

import com.jakewharton.rxrelay3.PublishRelay

import app.cache.rx.asObservable
import app.cache.rx.mapToList
import app.state.EmptyKind

import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.model.TripQueries
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.routeselection.route.RouteRequest
import de.belsanex.busguide.routeselection.search.StationRepository
import de.belsanex.busguide.routeselection.search.createFromCurrentDate
import de.belsanex.busguide.routeselection.search.v3.destination.FavoriteDestinationRepository
import de.belsanex.busguide.routeselection.search.v3.error.TripStateException
import de.belsanex.busguide.utils.dateTimeNow
import de.belsanex.busguide.utils.now
import de.belsanex.busguide.utils.SerializableUtil

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables

import solid.optional.Optional

import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

import org.joda.time.DateTime

class TripRepositoryImpl(
    private val context: Context,
    private val resources: Resources,
    private val stationRepository: StationRepository,
    private val routeRepository: RouteRepository,
    private val favoriteDestinationRepository: FavoriteDestinationRepository,
    private val tripStationRepository: TripStationRepository,
    internal val tripQueries: TripQueries,
    private val schedulerProvider: SchedulerProvider
) : TripRepository {

    companion object {
        /**
         * Key under which SerializableUtil stores the last used trip; lastUsedTrip reads it once
         * at construction and saveLastUsedTrip rewrites it on each trip edit.
         */
        private const val LAST_USED_TRIP = "last_used_trip"
    }

    /**
     * Source of every trip edit; a relay never emits an error or completes, so the streams built
     * on it stay alive.
     */
    private val tripAction = PublishRelay.create<Trip>()
    /**
     * Each value makes tripsState drop its current list queries and subscribe to fresh ones.
     */
    private val reloadAction = PublishRelay.create<EmptyKind>()

    /**
     * The current trip; the setters and saveTrip take its latest value with firstOrError.
     */
    private val tripState: Flowable<Trip>

    /**
     * Holds favorite trips, up to seven recently used non-favorite trips, and favorite
     * destinations, in that order.
     */
    private val tripsState: Flowable<Triple<List<Trip>, List<Trip>, List<FavoriteDestination>>>

    init {
        // every emitted trip is persisted as the last used trip
        tripAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { trip ->
                try {
                    saveLastUsedTrip(trip)
                } catch (e: IOException) {
                    // a failed write is skipped; later trips are still written
                }
            }
            .subscribe()

        // startWith seeds the state with the stored or default trip, with its date replaced by a
        // departure at the current date. This seed does not pass through tripAction, so it is not
        // written back to disk. replay(1).autoConnect() connects on the first subscriber and keeps
        // the latest trip. Without the replay, firstOrError would wait for the next edit instead
        // of returning the current trip.
        tripState = tripAction
            .toFlowable(BackpressureStrategy.LATEST)
            .startWith(
                lastUsedTrip()
                    .map { trip ->
                        trip.copy(
                            tripDate = TripDate.Type.Departure.createFromCurrentDate()
                        )
                    }
                    .toFlowable(BackpressureStrategy.LATEST)
            )
            .replay(1)
            .autoConnect()

        // Cold stream: favoriteState and lastUsedState each subscribe on their own, so every
        // reload runs the query twice.
        val allTrips = selectAll()
        // blockingGet returns at once here because the Flowable only filters an in-memory list.
        val favoriteState = allTrips
            .map { trips ->
                Flowable
                    .fromIterable(trips)
                    .filter { trip ->
                        trip.favorite
                    }
                    .toList()
                    .blockingGet()
            }
        // selectAll sorts by lastUsed, newest first, so take(7) keeps the seven most recent
        // non-favorites; with ten non-favorites, the three oldest are dropped.
        val lastUsedState = allTrips
            .map { trips ->
                Flowable
                    .fromIterable(trips)
                    .filter { trip ->
                        !trip.favorite
                    }
                    .take(7L)
                    .toList()
                    .blockingGet()
            }

        // The startWith value loads the lists on first subscription without any reload call.
        // share() gives all current subscribers one upstream. It replays nothing, so a subscriber
        // that joins later sees only later emissions.
        tripsState = reloadAction
            .toFlowable(BackpressureStrategy.LATEST)
            .startWith(Flowable.just(EmptyKind.EMPTY))
            .switchMap {
                // combineLatest emits only after all three sources have emitted at least once,
                // then again whenever any of them emits.
                Flowables.combineLatest(
                    favoriteState.toFlowable(BackpressureStrategy.LATEST),
                    lastUsedState.toFlowable(BackpressureStrategy.LATEST),
                    favoriteDestinationRepository.destinations
                )
            }
            .share()
    }

    override fun addIntermediateStation(): Single<Trip> {
        // Only shows the intermediate field; the intermediate station itself is left as it was.
        return tripState.firstOrError().map { trip ->
            trip.copy(
                showIntermediateStation = true
            )
        }.doOnSuccess(tripAction)
    }

    override fun deleteIntermediateStation(): Single<Trip> {
        // Clears the intermediate station and resets the dwell time to 0, not to null.
        return tripState.firstOrError().map { trip ->
            trip.copy(
                intermediate = null,
                showIntermediateStation = false,
                dwellTime = 0
            )
        }.doOnSuccess(tripAction)
    }

    /**
     * Schedulers are applied on each access, so each caller gets its own composed stream over the
     * shared state.
     */
    override val trip: Flowable<Trip> get() =
        tripState.compose(schedulerProvider.applySchedulers())

    override val trips: Flowable<Triple<List<Trip>, List<Trip>, List<FavoriteDestination>>> get() =
        tripsState.compose(schedulerProvider.applySchedulers())

    override fun insertMyDestination(station: Station) {
        stationRepository.insertOrUpdateMyDestination(station)
    }

    /**
     * The row is deleted first so that its stations count as unreferenced in the cleanup that
     * follows. Both calls run on the caller's thread.
     */
    override fun removeTrip(trip: Trip) {
        tripQueries.deleteTrip(trip.id)
        tripStationRepository.cleanUpUnreferencedStations()
    }

    /**
     * Saves the current trip. A date flagged isNow gets the current time, a fixed date is kept,
     * and a null date becomes a departure now. The trip is then validated and stored, the route
     * request is set from it, and the lists reload. A validation failure reaches the subscriber as
     * a TripStateException and skips both later steps.
     */
    override fun saveTrip(): Single<Trip> =
        tripState
            .firstOrError()
            .map { trip ->
                trip.copy(
                    tripDate = trip.tripDate?.let {
                        // For example, a "now" date restored from disk an hour ago is moved to the
                        // present moment before saving.
                        if (it.isNow) {
                            it.copy(
                                dateTime = dateTimeNow()
                            )
                        } else {
                            it
                        }
                    } ?: TripDate.Type.Departure.createFromCurrentDate()
                )
            }
            .flatMap { trip ->
                saveTripAndStation(trip)
            }
            .doOnSuccess { trip -> saveRequest(trip) }
            .doOnSuccess { reloadAction.accept(EmptyKind.EMPTY) }
            .compose(schedulerProvider.applySchedulers())

    /**
     * Reuses an existing trip: insertTrip matches or inserts it, and its date is reset to a
     * departure now. showIntermediateStation follows from whether an intermediate is set. The
     * result becomes the current trip through tripAction; no list reload is fired here.
     */
    override fun saveTrip(trip: Trip): Single<Trip> =
        insertTrip(trip)
            .map { copyTrip ->
                copyTrip.copy(
                    tripDate = TripDate.Type.Departure.createFromCurrentDate(),
                    showIntermediateStation = copyTrip.intermediate != null
                )
            }
            .doOnSuccess { savedTrip ->
                saveRequest(savedTrip)
            }.doOnSuccess(tripAction)
            .compose(schedulerProvider.applySchedulers())

    /**
     * The route request and station use are updated when this method is called, even if the
     * returned Single is never subscribed. The trip itself changes only on subscription.
     */
    override fun setDepartureStation(station: Station?): Single<Trip> {
        routeRepository.setRequest(
            routeRequest = routeRepository.getRouteRequest()
                .copy(departure = station)
        )
        stationRepository.useStation(station)
        return tripState.firstOrError().map { trip ->
            trip.copy(departure = station)
        }.doOnSuccess(tripAction)
    }


    override fun setDestinationStation(station: Station?): Single<Trip> {
        routeRepository.setRequest(
            routeRequest = routeRepository.getRouteRequest()
                .copy(destination = station)
        )
        stationRepository.useStation(station)
        return tripState.firstOrError().map { trip ->
            trip.copy(destination = station)
        }.doOnSuccess(tripAction)
    }

    override fun setDwellTime(minutes: Int): Single<Trip> {
        routeRepository.setRequest(
            routeRequest = routeRepository.getRouteRequest()
                .copy(dwellTime = minutes)
        )
        return tripState.firstOrError().map { trip ->
            trip.copy(dwellTime = minutes)
        }.doOnSuccess(tripAction)
    }

    /**
     * Toggles favorite and sets lastUsed on the passed trip's row when subscribed, then reloads
     * the lists. The current trip in tripState is not changed.
     */
    override fun setFavorite(trip: Trip): Single<Unit> =
        Single.fromCallable {
            val copyTrip = trip.copy(
                favorite = !trip.favorite,
                lastUsed = now()
            )
            tripQueries.updateTrip(
                copyTrip.id,
                copyTrip.dwellTime,
                copyTrip.favorite,
                copyTrip.departureId,
                copyTrip.intermediateId,
                copyTrip.destinationId,
                copyTrip.lastUsed
            )
            Unit
        }.doOnSuccess {
            reloadAction.accept(EmptyKind.EMPTY)
        }

    override fun setIntermediateStation(station: Station?): Single<Trip> {
        routeRepository.setRequest(
            routeRequest = routeRepository.getRouteRequest()
                .copy(intermediate = station)
        )
        stationRepository.useStation(station)
        return tripState.firstOrError().map { trip ->
            trip.copy(
                intermediate = station,
                showIntermediateStation = true
            )
        }.doOnSuccess(tripAction)
    }

    /**
     * Swaps departure and destination; the intermediate station and the date stay as they are.
     */
    override fun setReturnTrip(): Single<Trip> =
        tripState
            .firstOrError()
            .map { trip ->
                trip.copy(
                    departure = trip.destination,
                    destination = trip.departure
                )
            }
            .doOnSuccess(tripAction)

    override fun setTripDate(date: TripDate): Single<Trip> {
        routeRepository.setRequest(
            routeRequest = routeRepository.getRouteRequest()
                .copy(tripDate = date)
        )
        return tripState.firstOrError().map { trip ->
            trip.copy(tripDate = date)
        }.doOnSuccess(tripAction)
    }

    /**
     * Equality that treats two nulls as equal: (null, null) gives true, ("a", null) false, ("a",
     * "a") true.
     */
    private fun compare(value: String?, otherValue: String?): Boolean =
        value?.let {
            it == otherValue
        } ?: (otherValue == null)

    /**
     * id -1 marks a trip that has no database row; its departure is the current-location station.
     */
    private fun defaultTrip() = Trip(
        id = -1L,
        dwellTime = null,
        favorite = false,
        departureId = null,
        intermediateId = null,
        destinationId = null,
        lastUsed = now(),
        departure = Station.createFromCurrentLocation(resources),
        intermediate = null,
        destination = null,
        tripDate = TripDate.Type.Departure.createFromCurrentDate(),
        showIntermediateStation = null
    )

    /**
     * Takes one snapshot of the stored trips and looks for one with the same departure,
     * intermediate and destination ids and the same dwell time. A match is updated with a new
     * lastUsed; otherwise a new non-favorite row is inserted. The result carries the caller's
     * tripDate.
     */
    private fun insertTrip(trip: Trip): Single<Trip> =
        selectAll()
            .firstOrError()
            .flatMapPublisher { trips ->
                Flowable.fromIterable(trips)
            }
            .filter { otherTrip ->
                compare(otherTrip.departureId, trip.departureId) &&
                        compare(otherTrip.intermediateId, trip.intermediateId) &&
                        compare(otherTrip.destinationId, trip.destinationId) &&
                        trip.dwellTime == otherTrip.dwellTime
            }
            .toList()
            .map { trips ->
                val equalTrip = if (trips.isNotEmpty()) {
                    // The snapshot is sorted newest first, so this is the most recently used
                    // match.
                    trips[0]
                } else {
                    // Setting id to -1 forces the insert branch below; new rows always start as
                    // non-favorites.
                    trip.copy(
                        id = -1L,
                        favorite = false
                    )
                }
                var copyTrip = equalTrip.copy(
                    lastUsed = now()
                )
                // A non-negative id means the trip already has a row.
                if (copyTrip.id >= 0L) {
                    tripQueries.updateTrip(
                        copyTrip.id,
                        copyTrip.dwellTime,
                        copyTrip.favorite,
                        copyTrip.departureId,
                        copyTrip.intermediateId,
                        copyTrip.destinationId,
                        copyTrip.lastUsed
                    )
                } else {
                    // the transaction inserts the trip and stores its generated id here
                    val tripId = AtomicLong(-1L)
                    tripQueries.transaction(
                        false,
                        TripRepositoryImplInsertTripClosure3x1(
                            this,
                            copyTrip.dwellTime,
                            copyTrip.favorite,
                            copyTrip.departureId,
                            copyTrip.intermediateId,
                            copyTrip.destinationId,
                            copyTrip.lastUsed,
                            tripId
                        )
                    )
                    // If the transaction stores no id, the trip keeps the initial -1.
                    copyTrip = copyTrip.copy(
                        id = tripId.get()
                    )
                }
                copyTrip
            }
            .map { result ->
                result.copy(
                    tripDate = trip.tripDate
                )
            }


    /**
     * The file read and cast run once, when this method is called, because Observable.just takes
     * an already computed value. Any Throwable from reading or casting is caught instead of
     * failing the stream. defaultTrip() is built on every call, whether or not it is used.
     */
    private fun lastUsedTrip(): Observable<Trip> =
        Observable.just(
            Optional.of(
                try {
                    SerializableUtil.deserialization(context, LAST_USED_TRIP) as Trip
                } catch (throwable: Throwable) {
                    null
                }
            ).or(defaultTrip())
        )

    /**
     * Resolves the three station objects from the stored ids through tripStationRepository.
     */
    private fun queryStations(trip: Trip): Trip =
        trip.copy(
            departure = tripStationRepository
                .getStationById(
                    stationId = trip.departureId
                ),
            intermediate = tripStationRepository
                .getStationById(
                    stationId = trip.intermediateId
                ),
            destination = tripStationRepository
                .getStationById(
                    stationId = trip.destinationId
                )
        )

    /**
     * Gives the same result as mapping each trip through queryStations, keeping the order.
     */
    private fun queryTripStations(trips: List<Trip>): List<Trip> =
        trips.fold(mutableListOf()) { result, trip ->
            result.add(
                queryStations(trip = trip)
            )
            result
        }

    /**
     * The stored date is set to the current time and flagged isNow, so saveTrip later refreshes it
     * to the save moment. A null date stays null.
     */
    @Throws(IOException::class)
    private fun saveLastUsedTrip(trip: Trip) {
        SerializableUtil.serialization(
            context,
            LAST_USED_TRIP,
            trip.copy(
                tripDate = trip.tripDate?.copy(
                    dateTime = DateTime(),
                    isNow = true
                )
            )
        )
    }


    /**
     * Replaces the whole route request with the trip's stations, date and dwell time.
     */
    private fun saveRequest(trip: Trip) {
        routeRepository.setRequest(
            routeRequest = RouteRequest(
                departure = trip.departure,
                intermediate = trip.intermediate,
                destination = trip.destination,
                tripDate = trip.tripDate,
                dwellTime = trip.dwellTime
            )
        )
    }

    /**
     * The checks run in order and the first failure wins. For example, a trip with neither
     * departure nor destination fails with DEPARTURE_NOT_FOUND. A null intermediate passes, since
     * departure and destination are already known to be non-null. Only a valid trip has its
     * stations inserted and their ids set before insertTrip.
     */
    private fun saveTripAndStation(trip: Trip): Single<Trip> =
        Single.just(trip)
            .flatMap { checkTrip ->
                when {
                    checkTrip.departure == null ->
                        Single.error(
                            TripStateException(
                                type = TripStateException.Type.DEPARTURE_NOT_FOUND
                            )
                        )
                    checkTrip.destination == null ->
                        Single.error(
                            TripStateException(
                                type = TripStateException.Type.DESTINATION_NOT_FOUND
                            )
                        )
                    checkTrip.departure == checkTrip.destination ->
                        Single.error(
                            TripStateException(
                                type = TripStateException.Type.DEPARTURE_DESTINATION_EQUALS
                            )
                        )
                    checkTrip.departure == checkTrip.intermediate ->
                        Single.error(
                            TripStateException(
                                type = TripStateException.Type.DEPARTURE_INTERMEDIATE_EQUALS
                            )
                        )
                    checkTrip.destination == checkTrip.intermediate ->
                        Single.error(
                            TripStateException(
                                type = TripStateException.Type.DESTINATION_INTERMEDIATE_EQUALS
                            )
                        )
                    else -> Single.just(checkTrip)
                }
            }
            .flatMap { trips ->
                insertTrip(
                    trip = trips.copy(
                        departureId = tripStationRepository
                            .insert(
                                station = trips.departure
                            ),
                        intermediateId = tripStationRepository
                            .insert(
                                station = trips.intermediate
                            ),
                        destinationId = tripStationRepository
                            .insert(
                                station = trips.destination
                            )
                    )
                )
            }

    /**
     * Live query of all trips with their stations resolved, sorted by lastUsed, newest first. On
     * an error it emits an empty list and completes, so later database changes no longer reach
     * this stream.
     */
    private fun selectAll(): Observable<List<Trip>> =
        tripQueries.selectAll(
            mapper = TripRepositoryImplSelectAllClosure
        )
            .asObservable()
            .mapToList()
            .map { trips ->
                queryTripStations(trips = trips).sortedWith(
                    Comparator { t1, t2 ->
                        compareValues(t2.lastUsed, t1.lastUsed)
                    })
            }
            .onErrorResumeWith(Observable.just(emptyList()))

}
