/*
 * Holds a titled group of one transport type, with a selection flag on each line and one on the
 * group, serializable by Java and Moshi.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.core.models.TransportType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GroupViewModel(
    val title: String,
    val type: TransportType,
    val list: List<LineViewModel> = listOf(),
    val selected: Boolean,
) : Serializable
