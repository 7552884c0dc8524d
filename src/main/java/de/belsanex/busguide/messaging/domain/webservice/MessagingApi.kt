/*
 * Declares the Retrofit endpoints of the messaging service. Every call returns an RxJava Single or
 * Completable, so no request is made until it is subscribed. Device push settings live under
 * messaging/device and are addressed by userId once registered.
 */
package de.belsanex.busguide.messaging.domain.webservice

import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.belsanex.busguide.messaging.domain.model.Token
import de.belsanex.busguide.messaging.domain.model.UserMessage

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MessagingApi {

    @GET("messaging/filter")
    fun lines(): Single<List<Line>>

    @GET("messaging/device/{userId}")
    fun getSetting(@Path("userId") userId: String): Single<PushSetting>

    /**
     * This is the same path as updateToken. PUT sends a full PushSetting, while the POST below
     * sends only a Token, and both answer with the resulting PushSetting.
     */
    @PUT("messaging/device/{userId}")
    fun updateSetting(@Path("userId") userId: String, @Body pushSetting: PushSetting): Single<PushSetting>

    @POST("messaging/device/{userId}")
    fun updateToken(@Path("userId") userId: String, @Body token: Token): Single<PushSetting>

    @POST("messaging/device")
    fun register(@Body pushSetting: PushSetting): Single<PushSetting>

    @POST("messaging/send")
    fun send(@Body message: UserMessage): Completable

    @GET("messaging/messages/{tafId}")
    fun messages(@Path("tafId") tafId: String): Single<List<Message>>

}
