/*
 * Holds one bookable period with its available box count and period type; the JSON key "preis"
 * fills price, which defaults to null.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookPeriod (
    val id: String,
    val availableBoxes: Int,
    @Json(name = "preis") val price: String? = null,
    val bookingPeriodType: PeriodType
) : Serializable
