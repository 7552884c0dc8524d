/*
 * Declares the Retrofit POST that sends an AvailableRequest and emits the bike list once.
 */
package de.belsanex.busguide.mrr.available

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface AvailableBikeApi {
    @POST("booking/nextbike/bikes")
    fun getBikes(@Body request: AvailableRequest): Single<List<AvailableBike>>
}
