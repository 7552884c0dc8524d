/*
 * Holds one transport line's disruption summary: its warning count, its combined warning text and
 * its transport type.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.core.models.TransportType

@JsonClass(generateAdapter = true)
data class TrafficReport(
    val lineName: String,
    val warningsCount: Int,
    val allWarnings: String,
    val type: TransportType
)
