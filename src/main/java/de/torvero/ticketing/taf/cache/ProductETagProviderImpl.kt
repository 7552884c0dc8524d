/*
 * Stores one ETag per caller-supplied sku in a versioned private SharedPreferences file. header
 * returns it as an If-None-Match header, or an empty map when none is stored.
 */
package de.torvero.ticketing.taf.cache

import android.content.Context

import de.torvero.ticketing.taf.product.domain.model.ProductResponse

import retrofit2.Response

internal class ProductETagProviderImpl(context: Context, cacheVersion: Int) : ProductETagProvider {
    private val sharedPreferences = context.getSharedPreferences("product.etag.$cacheVersion", Context.MODE_PRIVATE)

    override fun header(sku: String) = sharedPreferences.getString(sku, null)
        ?.let { mapOf("If-None-Match" to it) }
        ?: emptyMap()

    override fun saveTag(sku: String, response: Response<ProductResponse>) {
        response.headers()["ETag"]?.let { etag ->
            if (response.body() != null) {
                sharedPreferences.edit()
                    .putString(sku, etag)
                    .apply()
            }
        }
    }
}
