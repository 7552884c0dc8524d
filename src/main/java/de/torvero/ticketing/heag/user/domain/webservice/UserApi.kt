package de.torvero.ticketing.heag.user.domain.webservice

import de.torvero.ticketing.heag.user.domain.model.Address
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.model.LoginResponse

import i.b.e0.b.b_2
import i.b.e0.b.y

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit service for account endpoints; every call goes through the Rx types y and b_2, so
 * nothing runs until subscribed.
 */
interface UserApi {

    @GET("Account/Login")
    fun login(@HeaderMap headers: Map<String, String>): y<LoginResponse>

    @GET("Account/GetUserData")
    fun user(): y<HeagUser>

    @POST("HeagApp/SignUpWithAddress")
    fun register(@Body response: HeagUser): b_2

    @POST("Account/ChangeUserData")
    fun update(@Body response: HeagUser): b_2

    @POST("Account/CreateAddress")
    fun createAddress(@Body address: Address): b_2

    @POST("Account/EditAddress")
    fun editAddress(@Body address: Address): b_2

}
