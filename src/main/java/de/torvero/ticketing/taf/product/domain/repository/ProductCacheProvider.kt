package de.torvero.ticketing.taf.product.domain.repository

import de.torvero.ticketing.taf.product.domain.model.ProductResponse
import i.b.e0.b.y
import java.io.IOException
import java.security.GeneralSecurityException

interface ProductCacheProvider {

    /**
     * Yields the cached response for this SKU.
     */
    fun productBySku(sku: String): y<ProductResponse>

    /**
     * Writing may fail with I/O or cryptographic errors, which callers must handle.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun cache(sku: String, response: ProductResponse)
}
