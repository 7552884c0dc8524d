/*
 * Retrofit endpoint that fetches rental bikes near a position as a single emission.
 */
package de.belsanex.busguide.rentalbikes

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface RentalBikeApi {

    /**
     * Retrofit leaves a query parameter out when its value is null.
     */
    @GET("rentalbikes/")
    fun getData(@Query("latitude") latitude: Double?,
                @Query("longitude") longitude: Double?): Single<List<RentalBike>>

}
