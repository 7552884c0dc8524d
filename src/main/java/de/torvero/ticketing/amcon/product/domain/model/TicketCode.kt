/*
 * Holds one ticket code entry as read from JSON by a Moshi-generated adapter.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The German keys personen and vorverkauf map to persons and preSale. Only persons may be null, so
 * any other missing or null key fails decoding.
 */
@JsonClass(generateAdapter = true)
data class TicketCode(
        val ticketCode: String,
        val ticketType: TicketType,
        val ticketText: String,
        @Json(name = "personen") val persons: String?,
        @Json(name = "vorverkauf") val preSale: String,
        val link: String,
        @Json(name = "ticketInfo1") val info1: String,
        @Json(name = "ticketInfo2") val info2: String
)
