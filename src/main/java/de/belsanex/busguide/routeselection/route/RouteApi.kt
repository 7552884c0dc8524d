/*
 * Retrofit endpoints for route search, paging by command and bus rides, each emitting one result
 * or an error as a Single. The maps come from RouteOptionRepository with null values already
 * removed, since Retrofit rejects null values in a query map.
 */
package de.belsanex.busguide.routeselection.route

import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RoutesResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RouteApi {

    @GET("routesCommand")
    fun getRoutesWithCommand(@QueryMap options: Map<String, String?>): Single<RoutesResponse>

    @GET("routes")
    fun getRoutes(@QueryMap options: Map<String, String?>): Single<RoutesResponse>

    @GET("busride")
    fun getBusRide(@QueryMap options: Map<String, String?>): Single<Route>

}
