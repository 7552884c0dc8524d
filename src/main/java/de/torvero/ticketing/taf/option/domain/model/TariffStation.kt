/*
 * Holds one tariff station parsed from JSON. The wire key "layer" fills priceLevel, and zone and
 * distance may be absent.
 */
package de.torvero.ticketing.taf.option.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TariffStation(
    val id: String,
    val name: String,
    val locality: String,
    val zone: String,
    val wabe: String,
    @Json(name = "layer") val priceLevel: String,
    val tarifZone: TariffStationZone?,
    val distance: Int?
): Serializable
