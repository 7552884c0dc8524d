/*
 * Declares the product lookup for a FindProductRequest as a stream of State values that wrap the
 * matching product list.
 */
package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.product.domain.model.Product
import io.reactivex.rxjava3.core.Flowable

interface FindProductRepository {
    fun findProduct(request: FindProductRequest): Flowable<State<List<Product>>>
}
