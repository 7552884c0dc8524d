/*
 * Line plan entry with id, title and date, serialized by a generated Moshi adapter.
 */
package de.belsanex.busguide.netplan

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LinePlan(
    val id: String,
    val title: String,
    val date: Date,
)
