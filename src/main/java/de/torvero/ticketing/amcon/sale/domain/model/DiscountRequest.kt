/*
 * Carries an order ID and a discount code, both required, for JSON transfer.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountRequest(
    val orderId: String,
    val discountCode: String
)
