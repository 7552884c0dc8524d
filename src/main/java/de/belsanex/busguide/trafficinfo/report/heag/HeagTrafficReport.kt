/*
 * Holds one traffic report as read from JSON; title and description default to empty strings,
 * while lines and date stay null when absent.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HeagTrafficReport(
    val title: String = "",
    val description: String = "",
    val lines: List<HeagLine>?,
    val date: String?,
) : Serializable {
    @JsonClass(generateAdapter = true)
    data class HeagLine(
        val type: Int,
        val number: String,
    ) : Serializable
}
