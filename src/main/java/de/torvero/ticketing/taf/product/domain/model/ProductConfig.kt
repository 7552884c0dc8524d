package de.torvero.ticketing.taf.product.domain.model

import d.l.a.g_2
import d.l.a.i_2
import java.io.Serializable

@i_2(
    generateAdapter = true
)
/**
 * Only name and type are required; every other field defaults to null, so readers must handle each
 * as absent. Nested types must stay java.io.Serializable for this class to serialize.
 */
data class ProductConfig(
    val name: String,
    @g_2(name = "produktKonfigurationType") val type: ProductConfigType,
    @g_2(name = "produktKonfigurationZone") val zone: ZoneConfig? = null,
    @g_2(name = "produktKonfigurationRegions") val regions: List<TariffRegion>? = null,
    @g_2(name = "produktKonfigurationHaltestelle") val startStation: StationConfig? = null,
    @g_2(name = "produktKonfigurationZentraltarigebiets") val zentraltarigebiets: List<TariffRegion>? = null,
    @g_2(name = "maxAnzahlPersonen") val maxPerson: Int? = null
) : Serializable
