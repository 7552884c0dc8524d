/*
 * Holds a transport line's title, type and object strings, read through a generated Moshi adapter
 * and Java-serializable.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.core.models.TransportType
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TransportLine(val title: String,
                         val type: TransportType,
                         val objects: List<String>) : Serializable
