/*
 * Wraps the list of products in a cart; unlike the other models here, it opts out of
 * generateAdapter.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ShoppingCart(
    val items: List<ShoppingCartProduct>
)
