/*
 * Contract for loading and storing the favourite product list; storing may throw I/O or security
 * exceptions that callers must handle.
 */
package de.torvero.ticketing.heag.product.domain.repository

import de.torvero.ticketing.heag.product.domain.model.Product
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface FavoriteCacheProvider {
    fun products(): Single<List<Product>>

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(products: List<Product>)
}
