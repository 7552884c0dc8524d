package de.belsanex.busguide.messageoftheday

import i.b.e0.b.g_2
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MessageOfTheDayApi {

    /**
     * Options become query parameters of the motd request.
     */
    @GET("motd")
    fun getMessageOfTheDay(@QueryMap options: Map<String, String>): g_2<MessageOfTheDay>
}
