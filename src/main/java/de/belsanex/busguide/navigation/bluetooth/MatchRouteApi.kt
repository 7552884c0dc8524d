package de.belsanex.busguide.navigation.bluetooth

import i.b.e0.b.y
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MatchRouteApi {

    @POST("bluetooth/matchRoute")
    fun matchRoute(@Body request: MatchRouteRequest): y<List<StationMatch>>
}
