/*
 * Carries the productsDirektkauf list and the ticketCodesWhitelist list for Moshi JSON mapping.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductResponse(
    val productsDirektkauf: List<Product>,
    val ticketCodesWhitelist: List<TicketCode>
)
