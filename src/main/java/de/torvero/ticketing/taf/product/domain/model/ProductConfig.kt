/*
 * Describes one product configuration read from JSON through Moshi, mapping its key names onto
 * shorter properties; only name and type are required, and every other field is null when its key
 * is absent.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(
    generateAdapter = true
)
data class ProductConfig(
    val name: String,
    @Json(name = "produktKonfigurationType") val type: ProductConfigType,
    @Json(name = "produktKonfigurationZone") val zone: ZoneConfig? = null,
    @Json(name = "produktKonfigurationRegions") val regions: List<TariffRegion>? = null,
    @Json(name = "produktKonfigurationHaltestelle") val startStation: StationConfig? = null,
    @Json(name = "produktKonfigurationZentraltarigebiets") val zentraltarigebiets: List<TariffRegion>? = null,
    @Json(name = "maxAnzahlPersonen") val maxPerson: Int? = null
) : Serializable
