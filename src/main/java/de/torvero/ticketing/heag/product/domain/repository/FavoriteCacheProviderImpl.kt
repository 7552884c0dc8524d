/*
 * Stores the favourite products as a JSON array in a file whose name includes the cache version,
 * so raising the version leaves earlier files unread. Reads and writes go through the shared
 * readFile and writeFile helpers, using a Moshi adapter built for List<Product>.
 */
package de.torvero.ticketing.heag.product.domain.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import de.torvero.ticketing.heag.product.domain.model.Product
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

class FavoriteCacheProviderImpl(
    val context: Context,
    cacheVersion: Int,
    moshi: Moshi) :
    FavoriteCacheProvider {

    private val filename = "favorites.cache.$cacheVersion"

    private val adapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java))

    override fun products(): Single<List<Product>> = Single.just(readFile(context, filename))
        .map {
            // Empty content and JSON that fails to parse both give an empty list instead of an
            // error, so a corrupt cache resets the favourites rather than failing the stream.
            if (it.isEmpty()) {
                emptyList()
            } else {
                try {
                    adapter.fromJson(it)
                } catch (t: Throwable) {
                    Timber.e(t)
                    emptyList()
                }
            }
        }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun cache(products: List<Product>) = writeFile(
        context,
        filename,
        adapter.toJson(products)
    )

}
