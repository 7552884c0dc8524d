package de.belsanex.busguide.radar

import i.b.e0.b.y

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
    ): y<BusTypeResponse>
}
