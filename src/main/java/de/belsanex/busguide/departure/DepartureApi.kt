/*
 * Declares the Retrofit endpoints for departures: departure info as a Single of DepartureResponse
 * and a departure's route as a Maybe, both built from query maps.
 */
package de.belsanex.busguide.departure

import de.belsanex.busguide.routeselection.model.Route

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DepartureApi {

    @GET("departuresinfo")
    fun getDepartures(@QueryMap options: Map<String, String?>): Single<DepartureResponse>

    @GET("departureroutes")
    fun getDepartureRoute(@QueryMap options: Map<String, String?>): Maybe<Route?>
}
