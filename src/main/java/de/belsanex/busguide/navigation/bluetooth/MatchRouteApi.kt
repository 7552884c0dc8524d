/*
 * Declares the Retrofit POST endpoint that sends a route match request and returns the matched
 * stations.
 */
package de.belsanex.busguide.navigation.bluetooth

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MatchRouteApi {

    @POST("bluetooth/matchRoute")
    fun matchRoute(@Body request: MatchRouteRequest): Single<List<StationMatch>>
}
