/*
 * Holds one catalog entry: an identifier paired with its resource text.
 */
package de.torvero.ticketing.taf.resource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
    val resourceId: String,
    val resource: String
)
