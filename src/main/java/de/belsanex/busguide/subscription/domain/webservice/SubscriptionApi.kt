/*
 * Retrofit interface for the traffic info endpoints, all scoped to a device id except the line
 * list and device registration. It lists lines, lists, saves and deletes a device's subscriptions,
 * registers a device for push and updates its push token. The RxJava3 return types mean that each
 * request is sent only when the result is subscribed to.
 */
package de.belsanex.busguide.subscription.domain.webservice

import de.belsanex.busguide.subscription.domain.model.EnablePushRequest
import de.belsanex.busguide.subscription.domain.model.EnablePushResponse
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface SubscriptionApi {

  /**
   * Single is the single-response type used by these calls; Completable calls carry no body back.
   */
  @GET("trafficInfo/lines") fun lines(): Single<List<SubscriptionLine>>

  @GET("trafficInfo/devices/{deviceId}/abos")
  fun subscriptions(@Path("deviceId") deviceId: Int): Single<List<Subscription>>

  /**
   * Both ids fill URL path segments, and Retrofit cannot build the URL from a null path value.
   */
  @DELETE("trafficInfo/devices/{deviceId}/abos/{aboId}")
  fun delete(
    @Path("deviceId") deviceId: Int,
    @Path("aboId") subscriptionId: Int?
  ): Completable

  /**
   * PUT replaces the push data of an existing device, while enablePush POSTs to the device
   * collection and returns a response body.
   */
  @PUT("trafficInfo/devices/{deviceId}")
  fun updateToken(
    @Path("deviceId") deviceId: Int,
    @Body message: EnablePushRequest
  ): Completable

  @POST("trafficInfo/devices/{deviceId}/abos")
  fun saveSubscription(
    @Path("deviceId") deviceId: Int,
    @Body subscription: Subscription
  ): Completable

  @POST("trafficInfo/devices")
  fun enablePush(@Body message: EnablePushRequest): Single<EnablePushResponse>
}
