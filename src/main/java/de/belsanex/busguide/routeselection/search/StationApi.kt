/*
 * Retrofit interface where both methods send a GET to the same stations path with the caller's
 * query map and emit the station list once.
 */
package de.belsanex.busguide.routeselection.search

import de.belsanex.busguide.routeselection.model.Station
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface StationApi {
    @GET("stations")
    abstract fun getStations(@QueryMap parameters: Map<String, String?>): Single<MutableList<Station>>

    @GET("stations")
    fun searchStations(@QueryMap parameters: Map<String, String?>): Single<MutableList<Station>>

}
