/*
 * An observable favourites store: callers watch the list or one product's status and change it
 * through fire-and-forget toggle and delete calls.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Product
import io.reactivex.rxjava3.core.Flowable

interface FavoriteRepository {
    fun favorites(): Flowable<List<Product>>
    fun isFavorite(product: Product): Flowable<Boolean>
    fun toggleFavorite(product: Product)
    fun delete(product: Product)
}
