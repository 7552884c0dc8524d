/*
 * Holds three optional ZoneConfig values that map to the JSON keys start, ziel and
 * zentraltarifgebiet, each defaulting to null when absent.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig

@JsonClass(generateAdapter = true)
data class TarifgebietConfig(
    @Json(name = "start")
    val startZone: ZoneConfig? = null,
    @Json(name = "ziel")
    val stopZone: ZoneConfig? = null,
    @Json(name = "zentraltarifgebiet")
    val tarifgebiet: ZoneConfig? = null,
)
