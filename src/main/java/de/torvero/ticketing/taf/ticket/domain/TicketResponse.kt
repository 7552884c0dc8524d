/*
 * Serializable list of orders; the generated adapter fills in an empty list when the field is
 * absent.
 */
package de.torvero.ticketing.taf.ticket.domain

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

@JsonClass(generateAdapter = true)
data class TicketResponse(
    val ordersResult: List<OrderResponse> = emptyList(),
)
