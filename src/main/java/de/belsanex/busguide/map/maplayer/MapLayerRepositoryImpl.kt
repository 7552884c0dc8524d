/*
 * Loads map layers from the API through an indexed cache and pairs them with the selected layer in
 * a State stream. Two relays drive it: reloadAction restarts loading, and selectAction holds the
 * user's explicit choice. Until a choice is made, the selection is found by the layer name stored
 * in preferences, defaulting to "google". Every resolved selection is written back to preferences.
 */
package de.belsanex.busguide.map.maplayer

import app.state.cache.IndexedCache
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import java8.util.Optional

class MapLayerRepositoryImpl(
    private val api: MapLayerApi,
    private val preferencesRepository: PreferencesRepository,
    private val schedulerProvider: SchedulerProvider
) : MapLayerRepository {

    private val cache: IndexedCache<List<MapLayer>> = IndexedCache.create()

    // Empty means no explicit selection yet; the stored preference is used instead.
    private val selectAction = BehaviorRelay.createDefault<Optional<MapLayer>>(Optional.empty())
    private val reloadAction = BehaviorRelay.create<Unit>()

    /**
     * startWith triggers the first load without a reload call; switchMap cancels earlier loads
     * so only the newest one emits states.
     */
    override val state: Flowable<State<Pair<List<MapLayer>, MapLayer>>> = reloadAction
        .toFlowable(BackpressureStrategy.LATEST)
        .startWith(Flowable.just(Unit))
        .switchMap {
            // The list is paired with every selection emitted, so select re-emits Idle without
            // reloading the list.
            mapLayers().flatMap { list ->
                selectedLayer().map {
                    list to it
                }
            }.map {
                State.idle(it)
            }.onErrorReturn {
                // Errors become a State.error item instead of ending the stream, so the outer
                // reloadAction stream survives for the next reload.
                State.error(it)
            }.startWith(Flowable.just(State.loading()))
        }

    private fun mapLayers(): Flowable<List<MapLayer>> = api.mapLayers()
        .toFlowable()
        .compose(cache.cache())
        .doOnError { cache.clearCache() }
        .compose(schedulerProvider.applySchedulers())

    override fun reload() {
        // The cache is cleared before the relay fires, so the restarted load reaches the API.
        cache.clearCache()
        reloadAction.accept(Unit)
    }

    override fun select(layer: MapLayer) {
        selectAction.accept(Optional.of(layer))
    }

    override fun selectedLayer() = selectAction.toFlowable(BackpressureStrategy.LATEST)
        .flatMap {
            if (it.isPresent) {
                Flowable.just(it.get())
            } else {
                val layerName = preferencesRepository.getString(MAP_LAYER, "google")
                mapLayers().map {
                    // The match ignores case. If no name matches, first throws, and the error
                    // surfaces through state as State.error.
                    it.first { it.name.equals(layerName, true) }
                }
            }
        }.doOnNext {
            preferencesRepository.putString(MAP_LAYER, it.name)
        }

    override fun selectedLayerUrl(): Flowable<String> {
        return selectAction.toFlowable(BackpressureStrategy.LATEST)
            .map {
                // Unlike selectedLayer, this does not read the stored preference, so only an
                // explicit select yields a layer URL.
                if (it.isPresent) it.get().url else ""
            }
    }

    companion object {
        private const val MAP_LAYER = "MAP_LAYER"
    }
}
