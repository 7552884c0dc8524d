package de.belsanex.busguide.trafficinfo.disruption

import i.b.e0.b.y

import retrofit2.http.GET

interface TrafficDisruptionApi {
    /**
     * The alternative=0 filter is fixed in the path; callers cannot change it.
     */
    @GET("stoerungen?alternative=0")
    fun disruptions(): y<List<TrafficDisruption>>
}
