/*
 * Moshi-serialisable disruption notice; title and description default to empty strings, and
 * pubDate may be null.
 */
package de.belsanex.busguide.trafficinfo.disruption

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class TrafficDisruption(
        val title: String = "",
        val description: String = "",
        val pubDate: Date?
) : Serializable
