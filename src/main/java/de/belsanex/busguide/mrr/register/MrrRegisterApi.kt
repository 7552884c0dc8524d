/*
 * Retrofit interface that posts registration data to api/register.json and sends every map entry
 * as a query parameter.
 */
package de.belsanex.busguide.mrr.register

import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MrrRegisterApi {

    @POST("api/register.json")
    fun register(@QueryMap options: Map<String, String>): Flowable<MrrRegisterResponse>
}
