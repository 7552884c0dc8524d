/*
 * Wraps a required, non-null list of Resource entries.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourcesResponse(
    val resources: List<Resource>
)
