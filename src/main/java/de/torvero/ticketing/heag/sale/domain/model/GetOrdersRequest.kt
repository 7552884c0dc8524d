/*
 * Request body holding the from and until dates of an order query.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GetOrdersRequest(
  val from: Date,
  val until: Date
)
