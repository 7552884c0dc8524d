package de.torvero.ticketing.taf.option.domain.webservice

import de.torvero.ticketing.taf.option.domain.model.TariffStation
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Web service API definition for stations using retrofit.
 * See https://square.github.io/retrofit/
 */
interface TariffStationApi {

    /**
     * Returns the raw body so the caller can treat an empty response as no station before parsing.
     */
    @GET("ticket/tarifzone/current")
    fun station(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): Single<ResponseBody>

    /**
     * onlyKnown and distance are fixed in the path. Retrofit appends latitude and longitude as
     * further query parameters.
     */
    @GET("stations/?onlyKnown=true&distance=1500")
    fun stations(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<List<TariffStation>>

    /**
     * Endpoint to find a station by name.
     *
     * @param name The station name or part of it.
     */
    @GET("stations/?onlyKnown=true&distance=1500")
    fun search(
        @Query("name") name: String
    ): Single<List<TariffStation>>

}
