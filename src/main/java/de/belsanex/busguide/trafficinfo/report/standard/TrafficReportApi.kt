/*
 * Declares one Retrofit GET on the relative path infos, which returns the report list.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface TrafficReportApi {

    @GET("infos")
    fun reports(): Single<List<TrafficReport>>
}
