package de.belsanex.busguide.map.vehiclefilter

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * Provide interface to transportline osmlineplan webservice
 */
interface TransportLinesApi {

    /**
     * Transport lines available for filtering
     */
    @GET("osmlineplans/filter")
    fun transportLines(): Single<List<TransportLine>>
}
