package de.torvero.ticketing.amcon.product.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.ProductResponse
import i.b.e0.b.y
import java.io.IOException
import java.security.GeneralSecurityException

interface ProductCacheProvider {

  /**
   * Serialisation or file writing may fail with either exception type.
   */
  @Throws(IOException::class, GeneralSecurityException::class)
  fun cache(products: ProductResponse)

  fun products(): y<ProductResponse>

}
