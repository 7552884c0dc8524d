/*
 * Models one ticket decoded from JSON by a Moshi-generated adapter. childTickets nests further
 * Ticket values of the same shape, and implementing Serializable lets the ticket be written with
 * Java serialization.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Moshi maps the JSON keys ticketID, priceLevelPrintText and vdvBarcode onto id, priceLevel and
 * barcode. A missing status key falls back to OrderStatus.Prepared, while an explicit null stays
 * null.
 */
@JsonClass(generateAdapter = true)
data class Ticket(
    @Json(name = "ticketID") val id: String,
    val startId: Int,
    val endId: Int,
    val startName: String?,
    val endName: String?,
    val relationId: Int,
    val relationExternalId: String?,
    val viaText: String?,
    val validFrom: Date,
    val validTo: Date,
    @Json(name = "priceLevelPrintText") val priceLevel: String?,
    val priceInCents: Int,
    val isMultiTicket: Boolean,
    val ticketsRemaining: Int,
    val passengerName: String?,
    val childTickets: List<Ticket>,
    @Json(name = "vdvBarcode") val barcode: String?,
    val sortExternalId: String?,
    val passengerBirthDate: Date,
    val priceExternalId: String?,
    val errorReason: String?,
    val creationDate: Date,
    val status: OrderStatus? = OrderStatus.Prepared
) : Serializable
