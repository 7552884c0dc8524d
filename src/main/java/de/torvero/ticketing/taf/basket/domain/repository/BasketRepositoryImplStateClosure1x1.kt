package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.product.domain.model.Product
import solid.optional.Optional

/**
 * Puts every entry whose product equals the selected product first and keeps the others after it
 * in list order. Entries appear once each, so the list length is unchanged.
 */
internal class BasketRepositoryImplStateClosure1x1(private val repository: BasketRepositoryImpl) : (List<Pair<Optional<Product>, BasketItem>>) -> List<Pair<Optional<Product>, BasketItem>> {
    override fun invoke(list: List<Pair<Optional<Product>, BasketItem>>): List<Pair<Optional<Product>, BasketItem>> {
        val chosen = repository.optionRepository.selectProduct()
        // The product selected right now, if any (the relay hands it over on subscription).
        var selectedProduct: Product? = null
        chosen.take(1).subscribe { selectedProduct = it }.dispose()
        // entries of the selected product come first, the rest keeps its order
        return list.filter { it.first.orNull() == selectedProduct } + list.filter { it.first.orNull() != selectedProduct }
    }
}
