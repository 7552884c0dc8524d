package de.belsanex.busguide.radar

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit Api for vehicle types
 */
interface BusTypeApi {

    /**
     * Retrieves the type for the bus with [hardwareId]
     */
    @GET("vehicleType")
    fun getType(
        @Query("hardwareId") hardwareId: Int
    ): Single<BusTypeResponse>
}
