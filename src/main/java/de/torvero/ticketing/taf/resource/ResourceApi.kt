/*
 * Retrofit endpoint that fetches the resource catalog and wraps the HTTP response in a Single.
 */
package de.torvero.ticketing.taf.resource

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET

interface ResourceApi {
    @GET("product/v1/catalog/resource")
    fun resources(): Single<Response<ResourceResponse>>
}
