/*
 * Retrofit endpoint that fetches every report from the relative path infos as one Single list.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface HeagTrafficReportApi {
    @GET("infos")
    fun reports(): Single<List<HeagTrafficReport>>
}
