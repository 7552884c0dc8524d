package de.torvero.ticketing.heag.product.domain.model

import d.l.a.JsonClass

/**
 * The items list is required. An empty list is accepted.
 */
@JsonClass(generateAdapter = true)
data class ShoppingCart(
    val items: List<ShoppingCartProduct>
)
