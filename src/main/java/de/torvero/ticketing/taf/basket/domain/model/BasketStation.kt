package de.torvero.ticketing.taf.basket.domain.model

/**
 * The stop configured for a basket item.
 */
data class BasketStation(val id: String, val name: String)
