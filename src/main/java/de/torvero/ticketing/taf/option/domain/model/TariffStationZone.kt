/*
 * Tariff zone of a station; the JSON keys foreignSystemID and pricelevel map to id and priceLevel.
 */
package de.torvero.ticketing.taf.option.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffStationZone(
    @Json(name = "foreignSystemID") val id: String,
    val name: String,
    @Json(name = "pricelevel") val priceLevel: String
): Serializable
