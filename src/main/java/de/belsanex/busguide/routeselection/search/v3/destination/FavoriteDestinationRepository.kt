/*
 * Declares the store for favourite destinations and the editing state around them. Its state comes
 * out as Flowable streams that callers observe, and command methods change that state.
 * DestinationStationPresenter calls selectStation with each picked station.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import de.belsanex.busguide.routeselection.model.DestinationDetail
import de.belsanex.busguide.routeselection.model.DestinationType
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Flowable

interface FavoriteDestinationRepository {
    val destinations: Flowable<List<FavoriteDestination>>
    val editModeState: Flowable<Boolean>
    val editState: Flowable<DestinationDetail>
    val loadRouteState: Flowable<Station>

    fun favoriteDestinationVisibilityState(): Flowable<Boolean>

    fun addNew()

    fun selectDestination(destination: FavoriteDestination)

    fun selectStation(station: Station)

    fun loadRoute(station: Station)

    fun setFavoriteDestination(name: String, type: DestinationType)

    fun setFavoriteDestinationVisibility(visibility: Boolean)

    fun setMode(editMode: Boolean)

    fun delete(id: Long)

    /**
     * Each argument pairs a destination with an Int position, giving the source and target of one
     * move.
     */
    fun updateSort(source: Pair<FavoriteDestination, Int>, target: Pair<FavoriteDestination, Int>)
}
