/*
 * Turns a stream of map bounds into a stream of load states for the map objects inside them. Each
 * bounds value starts an API query by the bounds' center and radius, with a name filter taken from
 * the filter repository or fixed to STATION. Newer bounds cancel the request still running. Each
 * result is paired with the objects dropped since the previous result, and preserveOldData keeps
 * the last known data attached to Loading and Error states.
 */
package de.belsanex.busguide.map.mapobjects

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.GeoBound
import de.belsanex.busguide.core.models.GeoUtils
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import solid.optional.Optional
import solid.collections.Pair

class MapObjectRepository constructor(
  private val mapObjectApi: MapObjectApi,
  private val mapFilterRepository: MapFilterRepository,
  private val schedulerProvider: SchedulerProvider
) {

  private fun getMapObjects(
    geoBounds: Observable<GeoBound>,
    query: Single<Optional<String>>
  ): Flowable<State<Pair<List<MapObject>, List<MapObject>>>> =
    Flowable.defer {
      // Declared inside defer so that each subscriber keeps its own record of the objects shown.
      var shownObjects: List<MapObject> = ArrayList()
      // LATEST keeps only the newest bounds under backpressure, and switchMap drops the request
      // for older bounds.
      geoBounds
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap { getMapObjectsFromApi(it, query) }
        .map { state ->
          val current = state.data.orNull()
          // Only Idle states that carry data update the shown list; Loading and Error states pass
          // through unchanged.
          if (state is State.Idle && current != null) {
            // Example: with A, B and C shown and a new result of B, C and D, the removed list is
            // A, and the view receives B, C and D as the full list.
            val removed = shownObjects.filter { !current.first.contains(it) }
            shownObjects = current.first
            State.idle(Pair(current.first, removed))
          } else {
            state
          }
        }
        .compose { preserveOldData(it) }
    }

  private fun getMapObjectsFromApi(
    geoBound: GeoBound,
    query: Single<Optional<String>>
  ): Flowable<State<Pair<List<MapObject>, List<MapObject>>>> =
    query
      .flatMapPublisher { name ->
        val center = GeoUtils.getCenterForBound(geoBound)
        // The API takes a center and a radius, so the bounds are converted to that form.
        val distance = GeoUtils.getRadiusForBound(geoBound)

        // The scan runs over a single list, starting from two empty lists, and skip(1) drops that
        // seed, which leaves the pair (empty, list), so the map yields the whole list first and an
        // empty list second. Errors become an Error state, so the outer switchMap keeps running
        // for later bounds. A Loading state is emitted before each request.
        mapObjectApi
          .getMapObjects(center.latitude, center.longitude, distance, name.orNull())
          .toFlowable()
          .flatMap { list ->
            Flowable
              .just(list)
              .scan(Pair<List<MapObject>, List<MapObject>>(ArrayList(), ArrayList())) { pair, mapObjects ->
                Pair(pair.second, mapObjects)
              }
              .skip(1)
              .map { pair ->
                Pair(
                    Flowable.fromIterable(pair.second)
                        .filter { updatedObjects -> !pair.first.contains(updatedObjects)}
                        .toList().blockingGet(),
                    Flowable.fromIterable(pair.first)
                        .filter { updatedObjects -> !pair.second.contains(updatedObjects)}
                        .toList().blockingGet()

                )
              }
          }
          .map { pair -> State.idle(pair) }
          .onErrorReturn { e -> State.error(e) }
          .compose(schedulerProvider.applySchedulers())
          .startWith(Flowable.just(State.loading()))
      }

  /**
   * Example: an Idle state with A and B, followed by a Loading state without data, becomes Loading
   * with A and B, and a later Error also keeps A and B. Idle replaces everything before it, and
   * the seed Loading state is emitted first.
   */
  private fun <T> preserveOldData(
    stateObservable: Flowable<State<T>>
  ): Flowable<State<T>> =
      stateObservable
      .scan(State.loading()) { lastState, state ->
        when (state) {
          is State.Loading -> State.loading(state.data.or(lastState.data.orNull()))
          is State.Idle -> state
          is State.Error -> state.copy(data = Optional.of(state.data.or(lastState.data.orNull())))
        }
      }

  fun getMapObjects(geoBounds: Observable<GeoBound>): Flowable<State<Pair<List<MapObject>, List<MapObject>>>> {
    // The filter's query is wrapped in an Optional so that both public methods feed the same
    // private pipeline.
    val query = mapFilterRepository.query.map { Optional.of(it) }

    return getMapObjects(geoBounds, query)
  }

  fun getStations(geoBounds: Observable<GeoBound>): Flowable<State<Pair<List<MapObject>, List<MapObject>>>> {
    val query = Single.just(Optional.of("STATION"))

    return getMapObjects(geoBounds, query)
  }
}
