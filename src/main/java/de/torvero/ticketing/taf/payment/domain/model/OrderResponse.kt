/*
 * Order response parsed from JSON, where payment is read from paymentMethodCode, totals from
 * orderTotals, and purchased carries the PurchaseDate annotation. Both lists default to empty when
 * absent.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.taf.configuration.Payment

import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderResponse(
    val id: String,
    @PurchaseDate val purchased: Date?,
    val status: StatusInfo,
    @Json(name = "paymentMethodCode")
    val payment: Payment,
    @Json(name = "orderTotals")
    val totals: List<OrderPriceInfo> = emptyList(),
    val tickets: List<OrderTicket> = emptyList(),
)
