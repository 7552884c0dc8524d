/*
 * Retrofit interface whose single call fetches the whole catalogue once per subscription, from a
 * path relative to the base URL.
 */
package de.torvero.ticketing.amcon.product.domain.webservice

import de.torvero.ticketing.amcon.product.domain.model.ProductResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The amcon catalogue on the smart-routing server: the direct-sale products and the whitelist of
 * ticket codes.
 */
interface ProductApi {

    @GET("amcon/products")
    fun products(): Single<ProductResponse>
}
