/*
 * Describes one box type with its free-box count and bookable periods, and can be read from and
 * written to JSON.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BoxType(
    val id: String,
    val name: String,
    val availableBoxes: Int,
    val bookingPeriods: List<BookPeriod>
) : Serializable
