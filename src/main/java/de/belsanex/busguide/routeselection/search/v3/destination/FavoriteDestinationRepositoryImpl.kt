/*
 * Keeps favorite destinations in a query layer and exposes them, along with UI state, as
 * Flowables. Four relays hold the edit form, edit mode, the station whose route should load, and
 * list visibility. Callers push values in through the setter methods and observe them through the
 * matching Flowable properties. Saving reads the current edit state, stores its station through
 * TripStationRepository, and writes the row with the returned station id. The destinations stream
 * resolves each row's station, orders rows by sort, and on an empty result seeds two defaults,
 * guarded by Once so they are added only once.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import app.cache.rx.asObservable
import app.cache.rx.mapToList
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.DestinationDetail
import de.belsanex.busguide.routeselection.model.DestinationType
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.fromDao
import de.belsanex.busguide.routeselection.search.v3.TripStationRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import jonathanfinerty.once.Once

/**
 * Implementation of FavoriteDestinationRepository.
 * Manages CRUD operations for favorite destinations.
 */
class FavoriteDestinationRepositoryImpl(
    private val queries: FavoriteDestinationQueries,
    private val tripStationRepository: TripStationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val preferencesRepository: PreferencesRepository
) : FavoriteDestinationRepository {

    // Reactive state holders for the UI
    private val editModeAction: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val loadAction: BehaviorRelay<Station> = BehaviorRelay.create()
    private val editAction: BehaviorRelay<DestinationDetail> = BehaviorRelay.create()
    /**
     * Seeded from the stored preference, with visible as the fallback, so the first subscriber at
     * once gets the saved value.
     */
    private val visibilityState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(
        preferencesRepository.getBoolean(DESTINATION_VISIBILITY, true)
    )

    /**
     * BehaviorRelay replays its seed, so the initial value is also written back to preferences,
     * followed by every later change.
     */
    init {
        // Persist visibility state changes
        visibilityState
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { preferencesRepository.putBoolean(DESTINATION_VISIBILITY, it) }
            .subscribe()
    }

    /**
     * Each access builds a new Flowable, and every emitted list has its station looked up by id
     * for each row and is sorted by ascending sort.
     */
    override val destinations: Flowable<List<FavoriteDestination>> get() =
        queries.selectAll(::fromDao)
            .asObservable()
            .mapToList()
            .map { destinations ->
                destinations
                    .map { destination ->
                        destination.copy(station = tripStationRepository.getStationById(destination.stationId))
                    }
                    .sortedBy { it.sort }
            }
            .doOnNext { if (it.isEmpty()) initDefaultValues() }
            .toFlowable(BackpressureStrategy.LATEST)
            .compose(schedulerProvider.applySchedulers())

    override val editState: Flowable<DestinationDetail> get() =
        editAction.toFlowable(BackpressureStrategy.LATEST)

    override val editModeState: Flowable<Boolean> get() =
        editModeAction.toFlowable(BackpressureStrategy.LATEST)

    override val loadRouteState: Flowable<Station> get() =
        loadAction.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Repeated values are dropped, so setting the same visibility twice emits only once.
     */
    override fun favoriteDestinationVisibilityState(): Flowable<Boolean> =
        visibilityState.toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()

    /**
     * A blank detail has no id, so the next save inserts a new row.
     */
    override fun addNew() {
        editAction.accept(DestinationDetail())
    }

    override fun selectDestination(destination: FavoriteDestination) {
        editAction.accept(
            DestinationDetail(
                id = destination.id,
                name = destination.name,
                type = destination.type,
                station = destination.station
            )
        )
    }

    /**
     * An edit state with an id updates that row; without one, a new row is inserted. The merged
     * state, with the new row's id (the highest, as ids autoincrement), is then pushed back out so
     * the form keeps its name, type and station and a further save updates that row.
     */
    override fun setFavoriteDestination(name: String, type: DestinationType) {
        // Starting from the current edit state keeps a station chosen earlier through
        // selectStation; only name and type are replaced.
        val action = addActionValue().copy(name = name, type = type)
        action.id?.let {
            update(it, name, type, action.station)
        } ?: insert(name, type, action.station)

        editAction.accept(action.copy(id = action.id ?: queries.selectAll().executeAsList().maxOf { it.id }))
    }

    override fun selectStation(station: Station) {
        // Only the station changes, so the id, name and type already in the form survive picking a
        // station.
        val value = addActionValue().copy(station = station)
        editAction.accept(value)
    }

    override fun delete(id: Long) {
        queries.deleteDestination(id)
        // Runs after the row is gone, so the deleted favorite's station no longer counts as
        // referenced.
        tripStationRepository.cleanUpUnreferencedStations()
    }

    override fun setMode(editMode: Boolean) {
        editModeAction.accept(editMode)
    }

    override fun setFavoriteDestinationVisibility(visibility: Boolean) {
        visibilityState.accept(visibility)
    }

    override fun loadRoute(station: Station) {
        loadAction.accept(station)
    }

    override fun updateSort(source: Pair<FavoriteDestination, Int>, target: Pair<FavoriteDestination, Int>) {
        // Each destination is written with the position paired with it, as two separate writes.
        queries.updateSort(id = source.first.id, sort = source.second.toLong())
        queries.updateSort(id = target.first.id, sort = target.second.toLong())
    }

    /**
     * Falls back to a blank detail when nothing has been emitted yet.
     */
    private fun addActionValue(): DestinationDetail =
        editAction.value ?: DestinationDetail()

    private fun initDefaultValues() {
        // Once keeps a record of the tag after markDone, so a list that is later emptied by
        // deletions does not get the defaults again.
        if (!Once.beenDone(DESTINATION_INIT)) {
            // Defaults start without a station, so null is passed to the station repository.
            insert("Zuhause", DestinationType.Home, null)
            insert("Arbeit", DestinationType.Domain, null)
            Once.markDone(DESTINATION_INIT)
        }
    }

    private fun insert(name: String, type: DestinationType, station: Station?) {
        // The station is stored first, and the id returned for it becomes the row's stationId.
        queries.insertDestination(
            name = name,
            type = type,
            stationId = tripStationRepository.insert(station)
        )
    }

    private fun update(id: Long, name: String, type: DestinationType, station: Station?) {
        // Same station handling as insert, so an edited station is stored before the row points to
        // it.
        queries.updateDestination(
            id = id,
            name = name,
            type = type,
            stationId = tripStationRepository.insert(station)
        )
    }

    /**
     * Tags for Once and keys for the visibility preference.
     */
    companion object {
        const val DESTINATION_INIT = "DESTINATION_INIT"
        const val DESTINATION_VISIBILITY = "DESTINATION_VISIBILITY"
    }
}
