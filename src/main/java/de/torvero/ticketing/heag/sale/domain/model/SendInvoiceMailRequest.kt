/*
 * Request body carrying a single order id as a long.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendInvoiceMailRequest(
  val orderId: Long
)
