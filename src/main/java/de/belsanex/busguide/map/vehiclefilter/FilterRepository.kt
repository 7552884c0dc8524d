package de.belsanex.busguide.map.vehiclefilter

import i.b.e0.b.g_2

/**
 * Backs both the vehicle filter and the push filter; the constants name the two kinds.
 */
interface FilterRepository {
    companion object {
        const val VEHICLE_FILTER = "vehicle_filter"
        const val PUSH_FILTER = "push_filter"
    }

    fun state(): g_2<List<GroupViewModel>>
    fun selectTransportLine(line: LineViewModel)
    fun selectTransportLines(group: GroupViewModel)
    fun isVehicleFilter(): Boolean
    /**
     * Emits whether some filter currently narrows the shown lines.
     */
    fun isFilterActive(): g_2<Boolean>
    fun loadActiveFilter(): g_2<List<TransportLine>>
    fun selectAll(selected: Boolean)
}
