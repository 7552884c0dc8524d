/*
 * Retrofit endpoint that searches products by zone lists plus any extra query parameters.
 */
package de.torvero.ticketing.taf.product.domain.webservice

import de.torvero.ticketing.taf.product.domain.model.FindProductResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FindProductApi {

    /**
     * Retrofit sends each list element as its own repeated parameter and leaves a null list out
     * entirely.
     */
    @GET("product/v1")
    fun findProduct(
        @Query("itdZones") itdZones: List<String>?,
        @Query("itdCombinedTariffzones") itdCombinedTariffzones: List<String>?,
        @QueryMap options: Map<String, String>
    ): Single<FindProductResponse>
}
