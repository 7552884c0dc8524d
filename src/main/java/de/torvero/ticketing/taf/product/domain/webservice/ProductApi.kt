/*
 * Retrofit endpoints for the product catalog and for one product by SKU; both keep the raw HTTP
 * Response so callers can check status codes.
 */
package de.torvero.ticketing.taf.product.domain.webservice

import de.torvero.ticketing.taf.product.domain.model.CatalogResponse
import de.torvero.ticketing.taf.product.domain.model.ProductResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ProductApi {

    @GET("product/v1/catalog")
    fun catalog(): Single<Response<CatalogResponse>>

    @GET("product/v1")
    fun productBySku(@HeaderMap header: Map<String, String>, @Query("sku") sku: String): Single<Response<ProductResponse>>
}
