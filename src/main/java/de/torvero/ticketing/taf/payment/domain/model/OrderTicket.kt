/*
 * Holds one ticket of an order; every property defaults to null, and bikeBoxTicket travels in JSON
 * under the key bikeAndRideBoxTicket.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderTicket(
    val orderId: String? = null,
    val vrrTicket: VrrTicket? = null,
    @Json(name = "bikeAndRideBoxTicket")
    val bikeBoxTicket: BikeBoxTicket? = null,
    val purchased: Date? = null
) : Serializable
