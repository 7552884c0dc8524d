/*
 * Declares the basket operations: reactive streams for the total price, related products and
 * basket contents, plus commands to add, remove and change items. Reorder ids, bike box options
 * and devalue counts are also handled here.
 */
package de.torvero.ticketing.taf.basket.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.model.BasketItem
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.product.domain.model.Product
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface BasketRepository {
    val totalPrice: Flowable<String>
    val relatedProductState: Flowable<State<List<Product>>>
    /**
     * Each entry pairs a basket item with its product, and the product side may be absent.
     */
    val state: Flowable<State<List<Pair<Optional<Product>, BasketItem>>>>
    fun addProduct(product: Product)
    fun reorderId(): Flowable<Optional<String>>
    fun setReorderId(orderId: String? = null)
    fun addBikeBox(option: BikeBoxOption): Flowable<State<Boolean>>
    fun deleteBasketItem(item: BasketItem)
    fun resetBasket(): Flowable<State<List<Pair<Optional<Product>, BasketItem>>>>
    fun addToBasket(isTariff: Boolean): Flowable<State<Boolean>>
    fun addDevalueBasket(isTariff: Boolean, quantity: Int): Flowable<Unit>
    fun increaseQuantity(product: Product)
    fun decreaseQuantity(product: Product)
    fun increaseDevalue(product: Product)
    fun decreaseDevalue(product: Product)
}
