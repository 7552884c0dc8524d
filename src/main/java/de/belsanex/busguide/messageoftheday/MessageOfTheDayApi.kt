/*
 * Retrofit endpoint that fetches the message of the day as a Flowable, using query parameters the
 * caller supplies.
 */
package de.belsanex.busguide.messageoftheday

import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MessageOfTheDayApi {

    @GET("motd")
    fun getMessageOfTheDay(@QueryMap options: Map<String, String>): Flowable<MessageOfTheDay>
}
