/*
 * Declares the Retrofit POST calls for bike bookings: two return MyBike lists for a request
 * carrying the login key, and two send parking or lock-opening requests and return the raw string
 * response.
 */
package de.belsanex.busguide.mrr.mybike

import de.belsanex.busguide.mrr.booking.OpenLockRequest
import de.belsanex.busguide.mrr.booking.ParkingRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MyBikeApi {

  @POST("booking/nextbike/bookings")
  fun getMyBikes(@Body request: MyBikeRequest): Single<List<MyBike>>

  @POST("booking/nextbike/bookings/all")
  fun getAllBookings(@Body request: MyBikeRequest): Single<List<MyBike>>

  @POST("booking/nextbike/parkbike")
  fun parkBike(@Body request: ParkingRequest): Single<Response<String>>

  @POST("booking/nextbike/openlock")
  fun openLock(@Body request: OpenLockRequest): Single<Response<String>>
}
