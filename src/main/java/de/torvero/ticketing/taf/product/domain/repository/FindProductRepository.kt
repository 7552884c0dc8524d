package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.product.domain.model.Product
import i.b.e0.b.g_2

interface FindProductRepository {
    /**
     * Emits State updates for the search result, including loading and error states.
     */
    fun findProduct(request: FindProductRequest): g_2<State<List<Product>>>
}
