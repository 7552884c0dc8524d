package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The box, booking duration and unit of a bike box put in the basket.
 */
@JsonClass(generateAdapter = true)
data class BikeBoxConfig(val boxId: String, val durationId: String, val unitId: String) : Serializable
