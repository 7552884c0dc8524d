/*
 * Declares the Retrofit endpoints for account data. Each call maps to a path relative to the
 * client's base URL. Reads return a Single with the parsed body, while writes return a Completable
 * that only signals success or error.
 */
package de.torvero.ticketing.heag.user.domain.webservice

import de.torvero.ticketing.heag.user.domain.model.Address
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.model.LoginResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface UserApi {

    /**
     * Credentials travel only in the caller-supplied header map; the request has no body or query.
     */
    @GET("Account/Login")
    fun login(@HeaderMap headers: Map<String, String>): Single<LoginResponse>

    @GET("Account/GetUserData")
    fun user(): Single<HeagUser>

    @POST("HeagApp/SignUpWithAddress")
    fun register(@Body response: HeagUser): Completable

    @POST("Account/ChangeUserData")
    fun update(@Body response: HeagUser): Completable

    @POST("Account/CreateAddress")
    fun createAddress(@Body address: Address): Completable

    @POST("Account/EditAddress")
    fun editAddress(@Body address: Address): Completable

}
