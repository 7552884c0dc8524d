package de.belsanex.busguide.trafficinfo.report.heag

import i.b.e0.b.y
import retrofit2.http.GET

interface HeagTrafficReportApi {
    @GET("infos")
    fun reports(): y<List<HeagTrafficReport>>
}
