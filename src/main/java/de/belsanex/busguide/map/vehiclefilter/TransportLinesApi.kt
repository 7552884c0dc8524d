package de.belsanex.busguide.map.vehiclefilter

import i.b.e0.b.y
import retrofit2.http.GET

/**
 * Provide interface to transportline osmlineplan webservice
 */
interface TransportLinesApi {

    /**
     * Transport lines available for filtering
     */
    @GET("osmlineplans/filter")
    fun transportLines(): y<List<TransportLine>>
}
