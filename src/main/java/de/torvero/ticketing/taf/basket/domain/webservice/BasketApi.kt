/*
 * A Retrofit interface for the basket endpoint at basket/v1, used to fetch, add, delete one entry
 * or clear, with RxJava results.
 */
package de.torvero.ticketing.taf.basket.domain.webservice

import de.torvero.ticketing.taf.basket.domain.model.BasketRequest
import de.torvero.ticketing.taf.basket.domain.model.BasketResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface BasketApi {

    @GET("basket/v1")
    fun getBasket(): Single<BasketResponse>

    @DELETE("basket/v1")
    fun clear(): Completable

    /**
     * This uses the same path as clear, but the basketId query picks one entry and the updated
     * basket comes back.
     */
    @DELETE("basket/v1")
    fun deleteFromBasket(@Query("basketId") basketId: Int): Single<BasketResponse>

    @PUT("basket/v1")
    fun addToBasket(@Body request: BasketRequest): Single<BasketResponse>
}
