/*
 * Holds one required integer quantity that Moshi maps to JSON.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchConfig(
  val quantity: Int
)
