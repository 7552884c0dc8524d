/*
 * Stores used and favorite stations locally through StationQueries and fetches nearby or
 * name-matching stations from StationApi. The write methods first look up an existing row with
 * findStation, so a station seen again updates its row instead of being inserted a second time.
 * The local read methods turn query results into Flowables of station lists. The network reads
 * wrap results in State, emitting loading first and then idle or error, and every returned stream
 * passes through schedulerProvider.applySchedulers.
 */
package de.belsanex.busguide.routeselection.search

import app.location.LocationSource
import app.cache.rx.asObservable
import app.cache.rx.mapToList
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationDao
import de.belsanex.busguide.routeselection.model.StationQueries
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.model.stationFromStationDao
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl
import de.belsanex.busguide.routeselection.route.filterNullValues
import de.belsanex.busguide.utils.now
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import java.util.Optional

class StationRepositoryImpl(
    private val api: StationApi,
    private val locationRepository: LocationSource,
    private val stationQueries: StationQueries,
    private val schedulerProvider: SchedulerProvider
) : StationRepository {

    /**
     * Lookup order: a station that has a usedId is matched by that id alone. Otherwise a
     * coordinate-type station is matched by latitude and longitude, and any other station by id.
     * Only the first matching row is returned, or null when nothing matches.
     */
    private fun findStation(station: Station): StationDao? =
        (station.usedId?.let { stationQueries.selectByUsedId(it.toInt()) }
            ?: if (station.type == StationType.Coordinate.value) {
                stationQueries.selectByCoordinate(station.latitude, station.longitude)
            } else {
                stationQueries.selectById(station.id)
            })
            .executeAsList()
            .firstOrNull()

    override fun deleteStation(station: Station) {
        // Only stations that already have a local row can be deleted; without a usedId, check
        // throws IllegalStateException.
        check(station.usedId != null)
        when {
            // A favorite only loses its favorite flag, while a merely used station has its use
            // time cleared; cleanUp runs after either update.
            station.isMyDestination ->
                stationQueries.updateFavorite(station.usedId, false)
            else -> stationQueries.updateUse(station.usedId, null)
        }
        stationQueries.cleanUp()
    }

    /**
     * Every row from the favorites query is flagged isMyDestination. LATEST keeps only the newest
     * list when the consumer is slower than the updates.
     */
    override fun getMyDestinationStations() =
        stationQueries.selectAllFavoriteStations(::stationFromStationDao)
            .asObservable()
            .mapToList()
            .map { it.map { it.copy(isMyDestination = true) } }
            .toFlowable(BackpressureStrategy.LATEST)
            .compose(schedulerProvider.applySchedulers())

    /**
     * Rows are flagged as non-favorites and put in most-recent-first order by lastUse.
     */
    override fun getUsedStations() =
        stationQueries.selectAllUsedStations(::stationFromStationDao)
            .asObservable()
            .mapToList()
            .map { it.map { it.copy(isMyDestination = false) }.sortedByDescending { it.lastUse } }
            .toFlowable(BackpressureStrategy.LATEST)
            .compose(schedulerProvider.applySchedulers())

    override fun insertOrUpdateMyDestination(station: Station) {
        val found = findStation(station)
        // A new row is stored with favorite true and no last-use time. An existing row becomes a
        // favorite under the new favoriteName and keeps its own lastUse.
        when (found) {
            null -> stationQueries.insertStation(
                station.id,
                station.name,
                station.locality,
                station.latitude,
                station.longitude,
                null,
                station.favoriteName,
                true,
                station.type,
                station.accessible
            )
            else -> stationQueries.updateStation(
                found.usedId,
                true,
                station.favoriteName,
                found.lastUse
            )
        }
    }

    /**
     * An empty location stream becomes Optional.empty, so the chain still emits an idle empty list
     * instead of completing without a value.
     */
    override fun loadStationAround() = locationRepository.currentLocation()
        .map { Optional.of(it) }
        .switchIfEmpty(Flowable.just(Optional.empty()))
        .flatMap {
            when {
                it.isPresent -> {
                    val options = HashMap<String, String?>()
                    options["latitude"] = it.get().latitude.toString()
                    options["longitude"] = it.get().longitude.toString()
                    // Radius and flags are sent as strings because the request takes a string map;
                    // the radius here is 1500.
                    options["distance"] = "1500"
                    options["onlyKnown"] = false.toString()
                    options["onlyStations"] = true.toString()
                    // The mutable map is handed over before filtering and sending, so any entries
                    // this call adds go into the request.
                    RouteOptionRepositoryImpl.initHafasIfNeeded(options)

                    api.getStations(options.filterNullValues()).toFlowable()
                }
                else -> Flowable.just(emptyList())
            }
        }
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .startWith(Flowable.just(State.loading()))

    /**
     * Names shorter than 3 characters skip the network. For example, "Ba" yields idle with an
     * empty list, while "Bah" sends a request.
     */
    override fun search(name: String) = Single.just(name)
        .flatMap {
            when {
                it.length < 3 -> Single.just(emptyList<Station>())
                else -> {
                    val options = HashMap<String, String?>()
                    options["name"] = name
                    options["showStreets"] = true.toString()
                    options["onlyKnown"] = false.toString()
                    RouteOptionRepositoryImpl.initHafasIfNeeded(options)

                    api.searchStations(options.filterNullValues())
                        .flatMap {
                            // The comparator subtracts station1 from station2, so the order is
                            // descending by matchQuality. For example, qualities 10 and 40 come
                            // out as 40 then 10.
                            Flowable.fromIterable(it)
                                .sorted { station1, station2 -> station2.matchQuality - station1.matchQuality }
                                .toList()
                        }
                }
            }
        }
        .map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .toFlowable()
        .startWith(Flowable.just(State.loading()))

    override fun useStation(station: Station?) {
        when {
            // Null stations, current-location entries and stations with no name are not recorded.
            station != null && !station.currentLocation && !station.name.isNullOrEmpty() -> {
                val found = findStation(station)
                // A new row gets now() as its last use and keeps the station's favorite flag; an
                // existing row only has its use time refreshed.
                when (found) {
                    null -> stationQueries.insertStation(
                        station.id,
                        station.name,
                        station.locality,
                        station.latitude,
                        station.longitude,
                        now(),
                        station.favoriteName,
                        station.isMyDestination,
                        station.type,
                        station.accessible
                    )
                    else -> stationQueries.updateUse(found.usedId, now())
                }
            }
        }
    }
}
