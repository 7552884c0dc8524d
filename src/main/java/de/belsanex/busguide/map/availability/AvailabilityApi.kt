/*
 * Retrofit endpoint that fetches an availability response from a caller-supplied URL.
 */
package de.belsanex.busguide.map.availability

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface AvailabilityApi {

    @GET
    fun getData(@Url url: String): Single<AvailabilityResponse>
}
