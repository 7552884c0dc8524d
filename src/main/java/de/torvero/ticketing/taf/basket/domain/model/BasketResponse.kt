package de.torvero.ticketing.taf.basket.domain.model

/**
 * The customer's basket as the server holds it: its items and their total price.
 */
data class BasketResponse(
    val basketItems: List<BasketItem> = emptyList(),
    val totalPrice: BasketPrice? = null
)
