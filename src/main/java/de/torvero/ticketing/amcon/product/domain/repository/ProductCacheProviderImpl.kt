/*
 * Caches a ProductResponse as JSON in an app file with the helpers readFile and writeFile. cache
 * serializes the response with Moshi and writes it. products parses the stored text back and falls
 * back to two empty lists. Single.just takes a value that has already been read, so the file is
 * read when products() is called, not on subscription.
 */
package de.torvero.ticketing.amcon.product.domain.repository

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.amcon.product.domain.model.ProductResponse
import de.torvero.ticketing.core.util.readFile
import de.torvero.ticketing.core.util.writeFile
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.io.IOException
import java.security.GeneralSecurityException

internal class ProductCacheProviderImpl(
    val context: Context,
    cacheVersion: Int,
    moshi: Moshi
) : ProductCacheProvider {

  /**
   * A different cacheVersion gives a different file, so data from another version is never read;
   * e.g. version 3 uses "productAndCodes.cache.3".
   */
  private val filename = "productAndCodes.cache.$cacheVersion"
  private val adapter = moshi.adapter(ProductResponse::class.java)

  @Throws(IOException::class, GeneralSecurityException::class)
  override fun cache(products: ProductResponse) {
    val json = adapter.toJson(products)
    writeFile(context, filename, json)
  }

  // An empty or unreadable cache yields an empty response
  override fun products() =
      Single.just(readFile(context, filename))
          .map { file ->
            if (file.isEmpty()) {
              // Empty text is handled before parsing, so it never reaches the adapter.
              ProductResponse(emptyList(), emptyList())
            } else {
              try {
                // A null result counts as unreadable.
                adapter.fromJson(file)!!
              } catch (t: Throwable) {
                // Parse failures are logged and swallowed, so the Single emits a response instead
                // of an error.
                Timber.e(t)
                ProductResponse(emptyList(), emptyList())
              }
            }
          }

}
