/*
 * Retrofit endpoint for the legal-information response, wrapped in Response so callers can read
 * the body.
 */
package de.torvero.ticketing.taf.info.domain.webservice

import de.torvero.ticketing.taf.info.domain.model.InfoResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET

interface InfoApi {

    @GET("content/v1/legalinformation")
    fun info(): Single<Response<InfoResponse>>

}
