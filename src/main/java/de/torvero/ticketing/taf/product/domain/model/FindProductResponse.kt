/*
 * Wraps the list of products read from a JSON object's products field.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindProductResponse(
    val products: List<Product>
)
