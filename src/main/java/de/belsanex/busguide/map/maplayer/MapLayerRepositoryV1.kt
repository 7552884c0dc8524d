/*
 * Contract exposing a selected layer, a layer-and-string state pair, and a toggle.
 */
package de.belsanex.busguide.map.maplayer

import io.reactivex.rxjava3.core.Flowable

interface MapLayerRepositoryV1 {

    fun selectedLayer(): Flowable<MapLayer>

    val state: Flowable<Pair<MapLayer, String>>

    fun toggle()
}
