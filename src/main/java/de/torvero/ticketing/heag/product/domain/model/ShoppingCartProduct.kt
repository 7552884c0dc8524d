package de.torvero.ticketing.heag.product.domain.model

/**
 * One product of a shopping cart, with the parameters chosen for it.
 */
data class ShoppingCartProduct(
    val product: Product
)
