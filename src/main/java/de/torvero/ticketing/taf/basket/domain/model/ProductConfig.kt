/*
 * Holds the product configuration of a basket request, with one optional section per configuration
 * kind, each under its own JSON key.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig

/**
 * Every section defaults to null, so parsing accepts any subset of the keys; the class itself does
 * not require any particular section to be set.
 */
@JsonClass(generateAdapter = true)
data class ProductConfig(
    @Json(name = "basketRequestProduktKonfigurationHaltestelle")
    val station: StationConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationZone")
    val zone: ZoneConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationWabe")
    val wabe: WabeConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationPerson")
    val person: PersonConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationTag")
    val day: DayConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationRegion")
    val region: RegionConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationZentralTarifgebiet")
    val tarifgebiet: TarifgebietConfig? = null,
    @Json(name = "basketRequestProduktKonfigurationBikeAndRideBox")
    val bikeBox: BikeBoxConfig? = null
)
