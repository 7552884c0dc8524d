/*
 * Source of map filters for the presenter: a list stream, a changed flag that can be observed and
 * set, and an update by service key.
 */
package de.belsanex.busguide.map.vehiclefilter

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface MapFilterRepository {
    val query: Single<String>
    fun isFilterActive(): Boolean
    fun getMapFilters(): Observable<List<MapFilter>>
    fun filterChanged(): Observable<Boolean>
    fun filterChanged(changed: Boolean)
    fun setFilterChanged(key: String?): Single<List<MapFilter>>
}
