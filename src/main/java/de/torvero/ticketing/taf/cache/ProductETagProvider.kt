/*
 * Contract for ETags kept per product sku for product responses.
 */
package de.torvero.ticketing.taf.cache

import de.torvero.ticketing.taf.product.domain.model.ProductResponse

import retrofit2.Response

interface ProductETagProvider {
    fun header(sku: String): Map<String, String>

    fun saveTag(sku: String, response: Response<ProductResponse>)
}
