/*
 * Holds one line's title, transport type and selection state, serializable both as JSON and as
 * Java objects.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonClass

import de.belsanex.busguide.core.models.TransportType

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LineViewModel(
        val title: String,
        val type: TransportType,
        val selected: Boolean) : Serializable
