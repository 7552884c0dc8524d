/*
 * Holds a string id, language and content, none of them nullable.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(
    val id: String,
    val language: String,
    val content: String
)
