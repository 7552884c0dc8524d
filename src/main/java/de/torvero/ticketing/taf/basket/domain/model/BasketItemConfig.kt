/*
 * Holds the optional product configuration parts of a basket item, which
 * BasketItemConfigJsonAdapter reads and writes.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property may be null, and each one maps to its own JSON key.
 */
@JsonClass(generateAdapter = true)
data class BasketItemConfig(
    @Json(name = "basketItemProduktKonfigurationHaltestelle") val station: BasketStation?,
    @Json(name = "basketItemProduktKonfigurationZone") val zone: BasketZone?,
    @Json(name = "basketItemProduktKonfigurationTag") val day: BasketDay?,
    @Json(name = "basketItemProduktKonfigurationBikeAndRideBox") val config: BikeBoxConfig?
)
