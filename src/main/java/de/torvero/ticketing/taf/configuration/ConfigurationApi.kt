/*
 * Retrofit endpoints for the full configuration and the payment configuration; the latter takes a
 * header map of the shape the ETag providers return.
 */
package de.torvero.ticketing.taf.configuration

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

internal interface ConfigurationApi {
    @GET("configuration/v1")
    fun configuration(): Single<Response<ConfigurationResponse>>

    @GET("configuration/v1/payment")
    fun payments(@HeaderMap header: Map<String, String>): Single<Response<PaymentConfiguration>>
}
