/*
 * Retrofit endpoint that fetches the whole disruption list as one Single.
 */
package de.belsanex.busguide.trafficinfo.disruption

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface TrafficDisruptionApi {
    @GET("stoerungen?alternative=0")
    fun disruptions(): Single<List<TrafficDisruption>>
}
