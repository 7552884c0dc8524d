/*
 * Declares the Retrofit contract for two product searches; each one POSTs its request object as
 * the body and emits a single result through an RxJava Single.
 */
package de.torvero.ticketing.heag.product.domain.webservice

import de.torvero.ticketing.heag.product.domain.model.FindProductRequest
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.ProductRequest
import de.torvero.ticketing.heag.product.domain.model.ProductResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductApi {

  /**
   * Answers with a bare list of products, unlike products, which wraps its answer in a
   * ProductResponse.
   */
  @POST("Search/FindProductsWithProductRequest")
  fun findProduct(
    @Body request: FindProductRequest
  ): Single<List<Product>>

  @POST("Search/FindProductsByInformation")
  fun products(
    @Body request: ProductRequest
  ): Single<ProductResponse>
}
