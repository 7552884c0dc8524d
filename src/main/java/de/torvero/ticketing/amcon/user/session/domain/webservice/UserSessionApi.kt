/*
 * Retrofit interface that sends login credentials as the JSON body of a POST to User/login.
 */
package de.torvero.ticketing.amcon.user.session.domain.webservice

import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.user.session.domain.model.AmconLoginCredential
import de.torvero.ticketing.amcon.user.session.domain.model.AmconUser

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserSessionApi {

    /**
     * Emits the whole Retrofit Response, so HTTP error statuses arrive as values and the caller
     * must unwrap the DataResponse holding the AmconUser.
     */
    @POST("User/login")
    fun login(@Body credential: AmconLoginCredential): Single<Response<DataResponse<AmconUser>>>
}
