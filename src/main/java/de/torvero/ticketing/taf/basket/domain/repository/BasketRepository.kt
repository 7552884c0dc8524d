package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.product.domain.model.Product
import i.b.e0.b.g_2
import q.b.a

/**
 * Basket access for the domain layer. Each entry pairs an a<Product> with its BasketItem. The
 * quantity and devalue changes return nothing, so callers must watch getState to see their result.
 */
interface BasketRepository {
    fun getTotalPrice(): g_2<String>
    fun getRelatedProductState(): g_2<State<List<Product>>>
    fun getState(): g_2<State<List<Pair<a<Product>, BasketItem>>>>
    fun addProduct(product: Product)
    fun reorderId(): g_2<a<String>>
    /**
     * Called with no argument, the order id is set to null.
     */
    fun setReorderId(orderId: String? = null)
    fun addBikeBox(option: BikeBoxOption): g_2<State<Boolean>>
    fun deleteBasketItem(item: BasketItem)
    fun resetBasket(): g_2<State<List<Pair<a<Product>, BasketItem>>>>
    fun addToBasket(isTariff: Boolean): g_2<State<Boolean>>
    fun addDevalueBasket(isTariff: Boolean, quantity: Int): g_2<Unit>
    fun increaseQuantity(product: Product)
    fun decreaseQuantity(product: Product)
    fun increaseDevalue(product: Product)
    fun decreaseDevalue(product: Product)
}
