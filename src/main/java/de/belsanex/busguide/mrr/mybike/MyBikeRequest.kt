/*
 * Request body carrying the session token, serialized under the JSON name "loginkey".
 */
package de.belsanex.busguide.mrr.mybike

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBikeRequest(
  @Json(name = "loginkey")
  val token: String
)
