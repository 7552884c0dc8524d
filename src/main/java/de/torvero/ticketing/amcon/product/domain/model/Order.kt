/*
 * Holds one order with its status, purchase date, tickets and brutto and VAT totals in cents,
 * serializable as JSON; purchasedTickets defaults to empty and is excluded from Java
 * serialization.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class Order(
        @Json(name = "orderID") val id: String,
        val status: OrderStatus,
        val purchaseDate: Date,
        val tickets: List<Ticket>,
        val totalBruttoInCents: Int,
        val totalVatInCents: Int,
        val urlToVerification: String?,
        @Transient val purchasedTickets: List<PurchasedTicket> = emptyList()
) : Serializable
