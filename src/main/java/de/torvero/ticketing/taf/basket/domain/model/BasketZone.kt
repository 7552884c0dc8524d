package de.torvero.ticketing.taf.basket.domain.model

/**
 * The zone configured for a basket item.
 */
data class BasketZone(val id: String, val name: String)
