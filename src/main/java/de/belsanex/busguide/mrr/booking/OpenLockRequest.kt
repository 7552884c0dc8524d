/*
 * Request body holding the login key, rental number and bike number under their JSON field names.
 */
package de.belsanex.busguide.mrr.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenLockRequest(
    @Json(name = "loginkey") val token: String,
    @Json(name = "rentalNumber") val number: String,
    @Json(name = "bikeNumber") val bikeNumber: String
)
