/*
 * Retrofit GET call to a2b_google that sends a query map and returns the raw Response in a Single.
 */
package de.belsanex.busguide.routeselection.a2b

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface A2bApi {
    @GET("a2b_google")
    fun getPoints(@QueryMap map : Map<String, String>) : Single<Response<A2bRequest>>
}
