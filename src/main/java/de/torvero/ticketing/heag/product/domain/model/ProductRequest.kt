package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *   The original information system result combined with the selected connection ids.
 */
@JsonClass(generateAdapter = true)
data class ProductRequest(
        @Json(name = "informationSystemResult") val originalResponse: String,
        val connections: List<Int>
)
