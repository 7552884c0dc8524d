/*
 * Persists ProductResponse objects as JSON files named by SKU and cacheVersion and reads them
 * back. It falls back to an empty response when the file content is empty or cannot be parsed.
 */
package de.torvero.ticketing.taf.product.domain.repository

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.taf.product.domain.model.ProductResponse
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class ProductCacheProviderImpl(
    val context: Context,
    val cacheVersion: Int,
    moshi: Moshi,
) : ProductCacheProvider {

    private val adapter = moshi.adapter(ProductResponse::class.java)

    private fun filename(sku: String): String {
        // Example: SKU 123 with cacheVersion 2 gives product.123.cache.2, so raising cacheVersion
        // leaves older files unread.
        return "product.${sku}.cache.${cacheVersion}"
    }

    override fun cache(sku: String, response: ProductResponse) {
        val value = adapter.toJson(response)
        writeFile(context, filename(sku), value)
    }

    override fun productBySku(sku: String): Single<ProductResponse> {
        // Single.just takes an already computed value, so the file is read when productBySku is
        // called, not on subscription.
        return Single.just(readFile(context, filename(sku)))
            .map {
                try {
                    if (it.isEmpty()) {
                        ProductResponse(emptyList())
                    } else {
                        adapter.fromJson(it)
                    }
                } catch (t: Throwable) {
                    Timber.e(t)
                    ProductResponse(emptyList())
                }
            }
    }
}
