/*
 * Request body for bookBike, holding the session token and the bike number.
 */
package de.belsanex.busguide.mrr.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRequest(@Json(name = "loginkey") val token: String,
                          @Json(name = "bikeNumber") val number: String)
