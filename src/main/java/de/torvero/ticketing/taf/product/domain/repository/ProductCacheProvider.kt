/*
 * Stores a product response per SKU and reads it back as a Single; cache declares IOException and
 * GeneralSecurityException for Java callers.
 */
package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.taf.product.domain.model.ProductResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface ProductCacheProvider {

    fun productBySku(sku: String): Single<ProductResponse>

    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(sku: String, response: ProductResponse)
}
