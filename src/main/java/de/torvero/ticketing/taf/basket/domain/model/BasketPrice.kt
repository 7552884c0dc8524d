/*
 * Holds a price as text together with a Double value, converted by Moshi.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketPrice(val text: String, val value: Double)
