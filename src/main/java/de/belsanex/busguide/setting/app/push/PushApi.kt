/*
 * Retrofit endpoint that posts a push request to push/android and completes without a body.
 */
package de.belsanex.busguide.setting.app.push

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {

    @POST("push/android")
    fun send(@Body push: PushRequest): Completable
}
