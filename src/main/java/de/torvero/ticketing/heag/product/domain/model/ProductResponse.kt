package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model describing a response describing possible [Product]s.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
        @Json(name = "0") val products: List<Product> = emptyList()
)
