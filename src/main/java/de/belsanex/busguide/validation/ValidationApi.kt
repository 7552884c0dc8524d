/*
 * Declares the Retrofit server-info call whose completion or failure signals the app version
 * status.
 */
package de.belsanex.busguide.validation

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.GET

interface ValidationApi {

    @GET("serverInfo")
    fun checkVersion(): Completable

}
