/*
 * A predicate that is true only when the basket content list has at least one entry, so an empty
 * list gives false.
 */
package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.product.domain.model.Product
import solid.optional.Optional

internal object BasketRepositoryImplAddBikeBoxClosure4x1 : (List<Pair<Optional<Product>, BasketItem>>) -> Boolean {
    override fun invoke(it: List<Pair<Optional<Product>, BasketItem>>): Boolean {
        return it.isNotEmpty()
    }
}
