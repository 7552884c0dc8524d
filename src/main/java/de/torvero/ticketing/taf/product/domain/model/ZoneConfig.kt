package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A tariff zone (Wabe) with its price level and the resource that describes it.
 */
@JsonClass(generateAdapter = true)
data class ZoneConfig(
    val id: String,
    val name: String,
    @Json(name = "preisstufe") val priceLevel: String? = null,
    val resourceId: String? = null
) : Serializable
