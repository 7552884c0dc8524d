package de.belsanex.busguide.departure

import de.belsanex.busguide.routeselection.model.Route

import i.b.e0.b.l_2
import i.b.e0.b.y

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Both calls take raw query maps; the keys must match what the server expects.
 */
interface DepartureApi {

    @GET("departuresinfo")
    fun getDepartures(@QueryMap options: Map<String, String?>): y<DepartureResponse>

    @GET("departureroutes")
    fun getDepartureRoute(@QueryMap options: Map<String, String?>): l_2<Route?>
}
