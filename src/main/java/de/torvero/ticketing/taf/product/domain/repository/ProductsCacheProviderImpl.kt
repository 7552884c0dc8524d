/*
 * Stores the catalog as JSON in a single file through the Moshi adapter and reads it back for
 * products. Reading never fails on content: an empty file or unparseable JSON yields an empty
 * catalog.
 */
package de.torvero.ticketing.taf.product.domain.repository

import android.content.Context

import com.squareup.moshi.Moshi

import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.taf.product.domain.model.CatalogResponse

import io.reactivex.rxjava3.core.Single

import java.io.IOException
import java.security.GeneralSecurityException

import timber.log.Timber

class ProductsCacheProviderImpl(
    val context: Context,
    cacheVersion: Int,
    moshi: Moshi
): ProductsCacheProvider {

    /**
     * Including cacheVersion in the name means a different version reads and writes a separate
     * file.
     */
    private val filename = "category.cache.$cacheVersion"
    private val adapter = moshi.adapter(CatalogResponse::class.java)

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(products: CatalogResponse) {
        val json = adapter.toJson(products)
        writeFile(context, filename, json)
    }

    override fun products(): Single<CatalogResponse> {
        // Single.just takes an already computed value, so the file is read when products() is
        // called, not when the Single is subscribed.
        return Single.just(readFile(context, filename))
            .map {
                if (it.isEmpty()) {
                    CatalogResponse(listOf())
                } else try {
                    adapter.fromJson(it)
                } catch (t: Throwable) {
                    Timber.e(t)
                    CatalogResponse(listOf())
                }
            }
    }
}
