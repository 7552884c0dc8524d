/*
 * Holds two optional StationConfig values under the JSON keys startHaltestelle and
 * zielHaltestelle, both null when absent.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvero.ticketing.taf.product.domain.model.StationConfig

@JsonClass(generateAdapter = true)
data class WabeConfig(
    @Json(name = "startHaltestelle")
    val startStation: StationConfig? = null,
    @Json(name = "zielHaltestelle")
    val stopStation: StationConfig? = null,
)
