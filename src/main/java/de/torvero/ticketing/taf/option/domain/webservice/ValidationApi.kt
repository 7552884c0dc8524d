/*
 * Declares two Retrofit GET calls. Each sends a start and a stop value as query parameters and
 * returns the parsed validation response as an Rx Single.
 */
package de.torvero.ticketing.taf.option.domain.webservice

import de.torvero.ticketing.taf.option.domain.model.StationValidationResponse
import de.torvero.ticketing.taf.option.domain.model.ZoneValidationResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Web service API definition for zone calculation.
 * See https://square.github.io/retrofit/
 */
interface ValidationApi {

    @GET("tariff/v1/waben")
    fun validStations(
        @Query("startWabe") startWabe: String,
        @Query("stopWabe") stopWabe: String
    ): Single<StationValidationResponse>

    /**
     * The parameters keep the startWabe and stopWabe names, but Retrofit sends them under the
     * startZone and stopZone query keys.
     */
    @GET("tariff/v1/zentraltarifgebiet")
    fun validZones(
        @Query("startZone") startWabe: String,
        @Query("stopZone") stopWabe: String
    ): Single<ZoneValidationResponse>

}
