/*
 * Wraps the JSON error payload: a required "error" array of ErrorBody entries, which may be empty.
 */
package de.torvero.ticketing.amcon.core.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
  val error: List<ErrorBody>
)
