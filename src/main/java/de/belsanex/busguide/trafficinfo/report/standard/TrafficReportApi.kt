package de.belsanex.busguide.trafficinfo.report.standard

import i.b.e0.b.y
import retrofit2.http.GET

internal interface TrafficReportApi {

    /**
     * Resolved against the base URL of the retrofit instance qualified with SRS.
     */
    @GET("infos")
    fun reports(): y<List<TrafficReport>>
}
