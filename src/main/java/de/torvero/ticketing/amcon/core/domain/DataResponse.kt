/*
 * Wraps a JSON object whose one required "data" array holds items of T.
 */
package de.torvero.ticketing.amcon.core.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataResponse<T>(
  val data: List<T>
)
