/*
 * Defines the source of line-group selection state, published as RxJava streams, and the calls
 * that change that selection for a single line, a whole group or everything at once.
 */
package de.belsanex.busguide.map.vehiclefilter

import io.reactivex.rxjava3.core.Flowable

interface FilterRepository {
    companion object {
        const val VEHICLE_FILTER = "vehicle_filter"
        const val PUSH_FILTER = "push_filter"
    }

    fun state(): Flowable<List<GroupViewModel>>
    fun selectTransportLine(line: LineViewModel)
    fun selectTransportLines(group: GroupViewModel)
    fun isVehicleFilter(): Boolean
    fun isFilterActive(): Flowable<Boolean>
    fun loadActiveFilter(): Flowable<List<TransportLine>>
    fun selectAll(selected: Boolean)
}
