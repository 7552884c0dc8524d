/*
 * Declares a Retrofit GET on carsharing with optional latitude and longitude query parameters,
 * emitting the entry list once.
 */
package de.belsanex.busguide.carsharing

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface CarSharingApi {
    @GET("carsharing")
    fun getData(@Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Single<List<CarSharing>>
}
