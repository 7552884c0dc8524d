package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.product.domain.model.Category
import de.torvero.ticketing.taf.product.domain.model.Product
import i.b.e0.b.g_2
import q.b.a

interface ProductRepository {

    fun findProductBySku(sku: String): g_2<Product>

    fun loadCategory()

    /**
     * fromCache chooses whether the category's products are loaded from the local cache.
     */
    fun loadProduct(catalog: Category, fromCache: Boolean)

    fun productById(id: String): g_2<a<Product>>

    fun categories(): g_2<State<List<Category>>>

    /**
     * Each product is paired with an optional VrrTicket from a matching purchase.
     */
    fun products(): g_2<State<List<Pair<Product, a<VrrTicket>>>>>

    fun mappingWithPurchasedTicket(
        products: List<Product>
    ): g_2<State<List<Pair<Product, a<VrrTicket>>>>>
}
