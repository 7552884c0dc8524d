/*
 * Holds one ticket product as an immutable, java.io.Serializable value that Moshi maps to JSON,
 * with several properties bound to German JSON keys rather than their Kotlin names.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * filter1, filter2, link, info1 and info2 default to an empty string when omitted; the nullable
 * properties have no default.
 */
@JsonClass(generateAdapter = true)
data class Product(val id: Int,
                   val filter1: String = "",
                   val filter2: String = "",
                   val ticketCode: String?,
                   val priceLevelExternalRef: String?,
                   val relationsNumber: String,
                   @Json(name="drucktext") val ticketText: String,
                   @Json(name="zeitraum") val ticketType: TicketType?,
                   @Json(name="personen") val persons: String?,
                   @Json(name="vorverkauf") val preSale: String?,
                   val link: String = "",
                   @Json(name="ticketInfo1") val info1: String = "",
                   @Json(name="ticketInfo2") val info2: String = "")
    : Serializable
