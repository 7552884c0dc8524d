/*
 * Retrofit declarations for the customer endpoints, with paths relative to the client's base URL.
 * Register, fetch and update use the same "customer/v1" path with different HTTP methods.
 * Anonymous registration is the only call that takes extra headers.
 */
package de.torvero.ticketing.taf.user.account.domain.webservice

import de.torvero.ticketing.taf.core.error.model.ErrorResponse
import de.torvero.ticketing.taf.user.account.domain.model.RegisterRequest
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import de.torvero.ticketing.taf.user.session.domain.model.RegisterAnonymousRequest
import de.torvero.ticketing.taf.user.session.domain.model.RegisterAnonymousResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {

    @POST("customer/v1")
    fun register(@Body request: RegisterRequest): Single<ErrorResponse>

    /**
     * Headers from the map are added to this single request only.
     */
    @POST("customer/v1/anonymous")
    fun registerAnonymous(
        @HeaderMap headers: Map<String, String>,
        @Body request: RegisterAnonymousRequest
    ): Single<RegisterAnonymousResponse>

    /**
     * Wrapping the body in Response means non-2xx replies arrive as values with a nullable body,
     * not as Single errors.
     */
    @GET("customer/v1")
    fun user(): Single<Response<TafUser>>

    @PUT("customer/v1")
    fun update(@Body user: TafUser): Single<ErrorResponse>

}
