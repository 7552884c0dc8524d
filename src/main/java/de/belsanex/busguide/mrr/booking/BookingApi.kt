/*
 * Retrofit endpoints for booking and returning a bike. Each call posts a JSON body and wraps the
 * reply in a Response, so a non-2xx status arrives as a value rather than as an error.
 */
package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.returnbike.ReturnRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingApi {

    @POST("booking/nextbike/bookBike")
    fun bookBike(@Body request: BookingRequest): Single<Response<MyBike>>

    @POST("booking/nextbike/returnBike")
    fun returnBike(@Body request: ReturnRequest): Single<Response<MyBike>>

}
