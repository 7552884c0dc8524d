/*
 * Declares product and category access: the load methods return nothing, while the Flowable
 * methods emit categories, products and single lookups, some of them wrapped in State.
 */
package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.domain.model.Product
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface ProductRepository {

    fun findProductBySku(sku: String): Flowable<Product>

    fun loadCategory()

    fun loadProduct(catalog: Category, fromCache: Boolean)

    fun productById(id: String): Flowable<Optional<Product>>

    fun categories(): Flowable<State<List<Category>>>

    fun products(): Flowable<State<List<Pair<Product, Optional<VrrTicket>>>>>

    /**
     * Takes a product list and emits it paired with optional VrrTicket values inside State.
     */
    fun mappingWithPurchasedTicket(
        products: List<Product>
    ): Flowable<State<List<Pair<Product, Optional<VrrTicket>>>>>
}
