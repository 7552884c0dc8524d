package de.torvero.ticketing.taf.basket.domain.model

import d.l.a.JsonClass

/**
 * Generated adapter requires validity to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class BasketDay(
    val validity: String
)
