package de.belsanex.busguide.mrr.booking

import d.l.a.Json
import d.l.a.JsonClass

/**
 * JSON names match what the booking service expects; the Kotlin property names are not sent.
 */
@JsonClass(generateAdapter = true)
data class BookingRequest(@Json(name = "loginkey") val token: String,
                          @Json(name = "bikeNumber") val number: String)
