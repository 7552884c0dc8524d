/*
 * Retrofit endpoints for bike box parking search and PIN renewal, each returned as an RxJava
 * Single. Both searches use one path and differ only in their query parameters.
 */
package de.torvero.ticketing.taf.bikebox.domain.webservice

import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxResponse
import de.torvero.ticketing.taf.bikebox.domain.model.NewPinResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BikeBoxApi {

    /**
     * Wrapping the body in Response delivers non-success HTTP statuses as values rather than
     * stream errors. requestNewPin has no such wrapper.
     */
    @GET("parking/v1/search")
    fun getData(@Query("placetype") type: String): Single<Response<BikeBoxResponse>>


    @GET("parking/v1/search")
    fun getPlaceWithId(@Query("placeId") placeId: String, @Query("placetype") type:String): Single<Response<BikeBoxResponse>>


    @POST("order/v1/{orderId}/logindata")
    fun requestNewPin(@Path("orderId") orderId: String): Single<NewPinResponse>
}
