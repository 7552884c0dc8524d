/*
 * Root JSON object of the product catalog, holding its top-level categories.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogResponse(val categories: List<Category>)
