/*
 * Contract for product lookup and selection: a selected product that can be set and observed, a
 * reload, lookups wrapped in State, and category data as pairs of a name and its products. Several
 * results pair two lists, whose halves this interface leaves unnamed.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.product.domain.model.Product
import io.reactivex.rxjava3.core.Flowable
import kotlin.Pair

interface ProductRepository {
    fun setOriginalRequest(request: String, index: Int)
    fun products(): Flowable<List<Product>>
    fun products(childTickets: Boolean, viaText: String): Flowable<State<Pair<List<Product>, List<Product>>>>
    fun selectProduct(): Flowable<Product>
    fun selectProduct(product: Product)
    fun reload()

    fun findProduct(product: Product): Flowable<State<Product>>

    fun categories(): Flowable<State<Pair<List<Pair<String, List<Product>>>, List<Pair<String, List<Product>>>>>>
    fun viaTexts(): Flowable<State<List<String>>>
    fun otherProducts(): Flowable<List<Product>>
    fun selectCategory(products: List<Product>)
}
