/*
 * Keeps bike parking places loaded and sorted by distance to the user, and serves single place and
 * box lookups, as loading, idle or error State streams. At construction a pipeline is subscribed:
 * on the initial trigger or on reload it waits for a valid session token, then fetches all places
 * on each settled location update. The result is pushed into the placesState relay, which places()
 * and search() read. loadPlace stores an id that selectedPlace() resolves. loadDetails and
 * requireNewPin build their own one-off streams.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.meterDistanceBetweenPoints
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse
import de.torvero.ticketing.taf.bikebox.domain.model.Facility
import de.torvero.ticketing.taf.bikebox.domain.model.NewPinResponse
import de.torvero.ticketing.taf.bikebox.domain.webservice.BikeBoxApi
import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.PlaceETagProvider
import de.torvero.ticketing.taf.option.domain.model.LocationState
import de.torvero.ticketing.taf.option.domain.repository.LocationRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

internal class BikeBoxRepositoryImpl(
        private val api: BikeBoxApi,
        private val eTagProvider: ETagProvider,
        private val placesCacheProvider: BikeBoxPlacesCacheProvider,
        private val placeETagProvider: PlaceETagProvider,
        private val placeCacheProvider: BikeBoxPlaceCacheProvider,
        private val locationRepository: LocationRepository,
        private val bikeBoxOptionRepository: BikeBoxOptionRepository,
        private val userSessionRepository: UserSessionRepository,
        private val schedulerProvider: SchedulerProvider
) : BikeBoxRepository {

    /**
     * reload() emits here, and switchMap in init drops the running token, location and fetch chain
     * in favour of a fresh one.
     */
    private val loadAction: PublishRelay<Unit> = PublishRelay.create()
    /**
     * A BehaviorRelay, so every subscriber of places() gets the latest State at once instead of
     * waiting for the next load.
     */
    private val placesState: BehaviorRelay<State<List<BikeBoxPlace>>> = BehaviorRelay.create()

    /**
     * Keeps the last requested id. Each subscriber of placeState receives it on subscription, so
     * each runs its own lookup for that id.
     */
    private val loadPlaceAction: BehaviorRelay<String> = BehaviorRelay.create()
    private val placeState: Flowable<State<BikeBoxPlace>>

    init {
        // The startWith Unit makes the first load happen at construction, without anyone calling
        // reload().
        loadAction.toFlowable(BackpressureStrategy.LATEST)
                .startWith(Flowable.just(Unit))
                .switchMap {
                    // Only a change to true passes, so a repeated true does not trigger another
                    // load, and a false token holds the chain until a session exists.
                    userSessionRepository.tokenState()
                            .distinctUntilChanged()
                            .filter { it }
                            .flatMap {
                                // Every location update leads to a new full places request through
                                // the flatMap below.
                                locationRepository.locationUpdates()
                            }
                            .filter { it != LocationState.Loading }
                            .flatMap { location ->
                                loadPlaces()
                                        .map {
                                            // A response without a places list becomes an empty
                                            // list, not an error.
                                            it.places?.asSequence()
                                                    ?.map { place ->
                                                        if (location is LocationState.Idle) {
                                                            val loc = location.location
                                                            place.copy(
                                                                    distance = meterDistanceBetweenPoints(
                                                                            loc.latitude,
                                                                            loc.longitude,
                                                                            place.location.latitude,
                                                                            place.location.longitude
                                                                    )
                                                            )
                                                        } else {
                                                            place
                                                        }
                                                    }

                                                    ?.sortedBy { it.distance }
                                                    ?.toList() ?: emptyList()

                                        }
                                        .map { data ->
                                            State.idle(data)
                                        }

                                        .onErrorReturn { error ->
                                            State.error(error)
                                        }
                                        .compose(schedulerProvider.applySchedulers())
                            }


                            .startWith(Flowable.just(State.loading()))
                }
                .doOnNext { state ->
                    placesState.accept(state)
                }
                .subscribe()

        placeState = loadPlaceAction.toFlowable(BackpressureStrategy.LATEST).switchMap { placeId ->
            loadPlaceWithId(placeId)
                    .map {
                        // A missing or empty result gives an idle State with no place. Otherwise
                        // only the first returned place is used.
                        if (it.places.isNullOrEmpty()) {
                            val state: State<BikeBoxPlace> = State.idle()
                            state
                        } else {
                            val place = it.places[0]

                            val state: State<BikeBoxPlace> = State.idle(place)
                            state

                        }
                    }.onErrorReturn {
                        // The error is handled inside switchMap, so the stream keeps reacting to
                        // later ids after a failed lookup.
                        State.error(it)
                    }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
        }

    }

    private fun loadPlaceWithId(id: String): Flowable<BikeBoxResponse> {
        // A null body makes the map throw, and downstream onErrorReturn turns that into
        // State.error.
        return api.getPlaceWithId(id,"BIKEPARKING").map { it.body()!! }.toFlowable()

    }

    private fun loadPlaces(): Flowable<BikeBoxResponse> {
        return api.getData("BIKEPARKING").map { it.body()!! }.toFlowable()
    }

    /**
     * This fetches the full list again rather than reading placesState. It finds the first place
     * whose facility contains the box, enriches it with mapPlaceInfo and narrows the facility to
     * that single box. An unknown boxId gives an idle State without data.
     */
    override fun loadDetails(boxId: String): Flowable<State<Pair<BikeBoxPlace, BikeBox>>> {
        return loadPlaces()
                .map {
                    it.places.orEmpty()
                            .firstOrNull { place -> place.bikeParkingFacility.bikeBoxes.find { it.id == boxId } != null }
                }
                .flatMap { oldPlace ->
                    if (oldPlace == null) {
                        Flowable.just(State.idle<Pair<BikeBoxPlace, BikeBox>>())
                    } else {
                        bikeBoxOptionRepository.mapPlaceInfo(oldPlace).map { place ->
                            val bikeBox = place.bikeParkingFacility.bikeBoxes.first { it.id == boxId }
                            State.idle(place.copy(
                                    bikeParkingFacility = place.bikeParkingFacility.copy(
                                            bikeBoxes = listOf(bikeBox)
                                    )
                            ) to bikeBox)
                        }
                    }
                }.onErrorReturn {
                    State.error(it)
                }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))
    }

    /**
     * The outcome arrives on selectedPlace(), not as a return value.
     */
    override fun loadPlace(placeId: String) {
        loadPlaceAction.accept(placeId)
    }

    override fun places(): Flowable<State<List<BikeBoxPlace>>> {
        return placesState.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun reload() {
        loadAction.accept(Unit)
    }

    /**
     * Emits loading first, then the response as idle or the failure as error.
     */
    override fun requireNewPin(orderId: String): Flowable<State<NewPinResponse>> {
        return api.requestNewPin(orderId)
                .toFlowable()
                .map { response ->
                    State.idle(response)
                }
                .onErrorReturn {
                    State.error(it)
                }
                .compose(schedulerProvider.applySchedulers())
                .startWith(Flowable.just(State.loading()))

    }

    /**
     * The filter is applied to the list in each State from places(), so results follow every
     * reload. It is a case-insensitive prefix match on the name: "haupt" matches "Hauptbahnhof"
     * but not "Am Hauptbahnhof".
     */
    override fun search(query: String): Flowable<State<List<BikeBoxPlace>>> {
        return places()
                .map {
                    it.mapDataIfPresent {
                        it.filter { it.name.startsWith(query, true) }
                    }
                }
    }

    /**
     * Each subscriber gets the same Flowable, which resolves the last id passed to loadPlace().
     */
    override fun selectedPlace(): Flowable<State<BikeBoxPlace>> {
        return placeState
    }
}
