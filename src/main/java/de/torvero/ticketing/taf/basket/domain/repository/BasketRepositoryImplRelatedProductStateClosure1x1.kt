package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.RelatedProduct
import solid.optional.Optional

internal object BasketRepositoryImplRelatedProductStateClosure1x1 : (List<Pair<Optional<Product>, BasketItem>>) -> List<RelatedProduct> {
    /**
     * Only the first entry's related products are offered. Ids of products already present are
     * dropped from them, and an empty basket gives an empty list.
     */
    override fun invoke(list: List<Pair<Optional<Product>, BasketItem>>): List<RelatedProduct> {
        // ids of the products already in the basket
        val filter = list.filter { it.first.isPresent }.map { it.first.get().id }
        // related products of the first basket entry that are not in the basket yet
        return list.firstOrNull()
            ?.first
            ?.orNull()
            ?.relatedProducts
            ?.filter { !filter.contains(it.id) }
            ?: emptyList()
    }
}
