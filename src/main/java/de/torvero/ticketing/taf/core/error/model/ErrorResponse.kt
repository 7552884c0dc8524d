/*
 * Holds the optional error object a response body may carry.
 */
package de.torvero.ticketing.taf.core.error.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val error: TafError?
)
