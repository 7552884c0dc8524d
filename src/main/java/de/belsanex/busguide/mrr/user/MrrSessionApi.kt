/*
 * Retrofit endpoint that posts the credentials as JSON and emits the parsed login response once,
 * or an error.
 */
package de.belsanex.busguide.mrr.user

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MrrSessionApi {
  @POST("booking/nextbike/login")
  fun login(@Body loginCredential: MrrLoginCredential): Single<MrrLoginResponse>
}
