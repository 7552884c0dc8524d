/*
 * Basket request payload: @Json maps three properties to their JSON keys, and punch and
 * quantityPunch may be omitted, in which case they default to null.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketRequest(
  @Json(name = "basketRequestProduct") val product: ProductIdConfig,
  @Json(name = "basketRequestPunch") val punch: PunchConfig? = null,
  @Json(name = "basketRequestProduktKonfigurationen") val config: List<ProductConfig>,
  val quantity: Int,
  val quantityPunch: Int? = null
)
