/*
 * Catalog payload: the list of resources that the API returns and that is cached.
 */
package de.torvero.ticketing.taf.resource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceResponse(
    val resources: List<Resource>
)
