/*
 * Contract for storing a ProductResponse and reading it back as a Single; storing may throw I/O or
 * security errors.
 */
package de.torvero.ticketing.amcon.product.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.ProductResponse
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.security.GeneralSecurityException

interface ProductCacheProvider {

  @Throws(IOException::class, GeneralSecurityException::class)
  fun cache(products: ProductResponse)

  fun products(): Single<ProductResponse>

}
