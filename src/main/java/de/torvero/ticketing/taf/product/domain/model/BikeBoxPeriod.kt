/*
 * Serializable model of one bike box rental period, whose JSON keys "preis" and
 * "bikeAndRideBoxZeitraumTyp" are mapped to price and type.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.taf.bikebox.domain.model.PeriodType

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BikeBoxPeriod(
    val name: String,
    @Json(name = "preis") val price: String? = null,
    @Json(name = "bikeAndRideBoxZeitraumTyp") val type: PeriodType
) : Serializable
