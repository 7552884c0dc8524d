/*
 * Contract for loading map layers with the current selection, reloading them, selecting one, and
 * observing the selection.
 */
package de.belsanex.busguide.map.maplayer

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface MapLayerRepository {

    val state: Flowable<State<Pair<List<MapLayer>, MapLayer>>>

    fun reload()

    fun select(layer: MapLayer)

    fun selectedLayer(): Flowable<MapLayer>

    fun selectedLayerUrl(): Flowable<String>
}
