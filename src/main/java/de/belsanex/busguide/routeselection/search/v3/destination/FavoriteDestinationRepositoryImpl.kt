package de.belsanex.busguide.routeselection.search.v3.destination

import d.g.b.b_2
import d.l.b.o.a.asObservable
import d.l.b.o.a.mapToList
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.DestinationDetail
import de.belsanex.busguide.routeselection.model.DestinationType
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.FavoriteDestinationQueries
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.fromDao
import de.belsanex.busguide.routeselection.search.v3.TripStationRepository
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable
import k.a.c_2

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
    private val editModeAction: b_2<Boolean> = b_2.create()
    /**
     * Carries the station picked for a route load; it has no start value, so subscribers see only
     * stations passed to loadRoute after they subscribe.
     */
    private val loadAction: b_2<Station> = b_2.create()
    private val editAction: b_2<DestinationDetail> = b_2.create()
    /**
     * Starts from the stored preference, falling back to true, so the first subscriber gets the
     * last saved visibility at once.
     */
    private val visibilityState: b_2<Boolean> = b_2.createDefault(
        preferencesRepository.getBoolean(DESTINATION_VISIBILITY, true)
    )

    /**
     * Writes every visibility change back to preferences, including the starting value, which is
     * emitted on subscription.
     */
    init {
        // Persist visibility state changes
        visibilityState
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { preferencesRepository.putBoolean(DESTINATION_VISIBILITY, it) }
            .subscribe()
    }

    /**
     * Each row gets its station re-read through tripStationRepository, and the list is ordered by
     * sort. An empty table triggers seeding of the defaults, and the resulting insert makes the
     * query emit again.
     */
    override fun getDestinations(): Flowable<List<FavoriteDestination>> =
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

    override fun getEditState(): Flowable<DestinationDetail> =
        editAction.toFlowable(BackpressureStrategy.LATEST)

    override fun getEditModeState(): Flowable<Boolean> =
        editModeAction.toFlowable(BackpressureStrategy.LATEST)

    override fun getLoadRouteState(): Flowable<Station> =
        loadAction.toFlowable(BackpressureStrategy.LATEST)

    override fun favoriteDestinationVisibilityState(): Flowable<Boolean> =
        visibilityState.toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()

    override fun addNew() {
        editAction.c(DestinationDetail())
    }

    override fun selectDestination(destination: FavoriteDestination) {
        editAction.c(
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
     * state is then pushed back out so the form keeps its name, type and station.
     */
    override fun setFavoriteDestination(name: String, type: DestinationType) {
        val action = addActionValue().copy(name = name, type = type)
        action.id?.let {
            update(it, name, type, action.station)
        } ?: insert(name, type, action.station)

        editAction.c(action)
    }

    override fun selectStation(station: Station) {
        // Keeps the name, type and id already in the edit state and swaps only the station.
        val value = addActionValue().copy(station = station)
        editAction.c(value)
    }

    /**
     * Removes the destination first, then prunes stations no destination still points to, so the
     * removed row's station no longer counts as referenced.
     */
    override fun delete(id: Long) {
        queries.deleteDestination(id)
        tripStationRepository.cleanUpUnreferencedStations()
    }

    override fun setMode(editMode: Boolean) {
        editModeAction.c(editMode)
    }

    override fun setFavoriteDestinationVisibility(visibility: Boolean) {
        visibilityState.c(visibility)
    }

    override fun loadRoute(station: Station) {
        loadAction.c(station)
    }

    /**
     * Writes both sort values as given. Swapping two positions means the caller passes each
     * destination with the other's old index.
     */
    override fun updateSort(source: Pair<FavoriteDestination, Int>, target: Pair<FavoriteDestination, Int>) {
        queries.updateSort(source.second, source.first.id)
        queries.updateSort(target.second, target.first.id)
    }

    /**
     * Falls back to an empty detail when nothing has been emitted yet, so edits before addNew or
     * selectDestination still start from a fresh value.
     */
    private fun addActionValue(): DestinationDetail =
        editAction.value ?: DestinationDetail()

    /**
     * The DESTINATION_INIT flag makes seeding run once, so defaults the user deletes are not
     * brought back when the list empties again.
     */
    private fun initDefaultValues() {
        if (!c_2.d(DESTINATION_INIT)) {
            insert("Zuhause", DestinationType.Home, null)
            insert("Arbeit", DestinationType.Domain, null)
            c_2.h(DESTINATION_INIT)
        }
    }

    /**
     * A null station is still passed to tripStationRepository.insert, whose result becomes
     * station_id.
     */
    private fun insert(name: String, type: DestinationType, station: Station?) {
        queries.insertDestination(
            name = name,
            type = type,
            station_id = tripStationRepository.insert(station)
        )
    }

    private fun update(id: Long, name: String, type: DestinationType, station: Station?) {
        queries.updateDestination(
            id = id,
            name = name,
            type = type,
            station_id = tripStationRepository.insert(station)
        )
    }

    companion object {
        const val DESTINATION_INIT = "DESTINATION_INIT"
        const val DESTINATION_VISIBILITY = "DESTINATION_VISIBILITY"
    }
}
