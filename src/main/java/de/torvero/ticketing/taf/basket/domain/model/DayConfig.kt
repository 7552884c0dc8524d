/*
 * Holds one Date, stored in JSON under the key gueltigkeitsTag.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DayConfig(
    @Json(name = "gueltigkeitsTag")
    val valid: Date
)
