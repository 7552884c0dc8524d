package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.product.domain.model.Product
import q.b.a

/**
 * Puts every entry whose product equals the selected product first and keeps the others after it
 * in list order. Entries appear once each, so the list length is unchanged.
 */
internal class BasketRepositoryImplStateClosure1x1(private val repository: BasketRepositoryImpl) : (List<Pair<a<Product>, BasketItem>>) -> List<Pair<a<Product>, BasketItem>> {
    override fun invoke(list: List<Pair<a<Product>, BasketItem>>): List<Pair<a<Product>, BasketItem>> {
        val chosen = repository.optionRepository.selectProduct()
        val selectedProduct = chosen.d()
        // entries of the selected product come first, the rest keeps its order
        return list.filter { it.first.b() == selectedProduct } + list.filter { it.first.b() != selectedProduct }
    }
}
