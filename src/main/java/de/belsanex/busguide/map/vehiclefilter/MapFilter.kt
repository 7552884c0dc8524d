/*
 * One entry of the available map filters, where only name must be present and non-null.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapFilter(
        val name: String,
        val hasSubFilter: Boolean?,
        val service: String?,
        val checked: Boolean?,
        val type: String?,
        val image: String?
)
