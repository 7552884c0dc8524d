/*
 * Holds one basket day's validity string, which Moshi reads and writes through
 * BasketDayJsonAdapter.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketDay(
    val validity: String
)
