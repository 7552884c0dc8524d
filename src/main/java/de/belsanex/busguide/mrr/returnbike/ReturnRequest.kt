/*
 * Request body for returning a bike, serialized by Moshi under the loginkey and placeID JSON
 * names.
 */
package de.belsanex.busguide.mrr.returnbike

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnRequest(
    @Json(name = "loginkey") val token: String,
    @Json(name = "placeID") val placeId: String,
    val bikeNumber: String
)
