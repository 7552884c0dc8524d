/*
 * Keeps a stored on/off choice between two map layers and exposes it as Rx streams. A relay seeded
 * from preferences holds the flag, and toggle flips it. The state stream saves each value back to
 * preferences and maps it to the active layer paired with the other layer's name. The
 * selectedLayer stream maps the same flag to the layer alone.
 */
package de.belsanex.busguide.map.maplayer

import android.content.res.Resources
import com.jakewharton.rxrelay3.BehaviorRelay
import de.belsanex.busguide.R
import de.belsanex.busguide.core.domain.PreferencesRepository
import io.reactivex.rxjava3.core.BackpressureStrategy

class MapLayerRepositoryV1Impl constructor(
    resources: Resources,
    private val preferencesRepository: PreferencesRepository
) : MapLayerRepositoryV1 {

    private val googleLayer = MapLayer(resources.getString(R.string.google), "", "", "")
    private val osmLayer = MapLayer(
        resources.getString(R.string.osm),
        "https://tile.thunderforest.com/transport/%d/%d/%d@2x.png?apikey=YOUR_THUNDERFOREST_API_KEY",
        "",
        ""
    )

    /**
     * Seeded with the stored flag, default false, so each subscriber receives the current layer at
     * once; true selects the osm layer.
     */
    private val selectAction = BehaviorRelay.createDefault(preferencesRepository.getBoolean(MAP_LAYER_V1, false))

    /**
     * The save runs per subscriber and per emission, including the replayed initial value.
     */
    override val state = selectAction
        .toFlowable(BackpressureStrategy.LATEST)
        .doOnNext { preferencesRepository.putBoolean(MAP_LAYER_V1, it) }
        .map {
            if (it) {
                // The second element is the name of the layer not shown, so a switch button can
                // offer it as the alternative.
                osmLayer to googleLayer.name
            } else {
                googleLayer to osmLayer.name
            }
        }

    override fun selectedLayer() = selectAction
        .toFlowable(BackpressureStrategy.LATEST)
        .map { if (it) osmLayer else googleLayer }

    override fun toggle() {
        // The relay is created with a default, so a value is present here.
        val cur = selectAction.value as Boolean
        selectAction.accept(!cur)
    }

    companion object {
        private const val MAP_LAYER_V1 = "MAP_LAYER_V1"
    }
}
