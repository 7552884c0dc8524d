package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.product.domain.model.Product
import q.b.a

/**
 * Returns true only when the basket list has at least one entry, so an empty list counts as
 * failure.
 */
internal object BasketRepositoryImplAddBikeBoxClosure4x1 : (List<Pair<a<Product>, BasketItem>>) -> Boolean {
    override fun invoke(it: List<Pair<a<Product>, BasketItem>>): Boolean {
        return it.isNotEmpty()
    }
}
