package de.torvero.ticketing.heag.user.domain.webservice

import de.torvero.ticketing.heag.user.domain.model.ChangePasswordRequest
import de.torvero.ticketing.heag.user.domain.model.ResetPasswordRequest

import i.b.e0.b.b_2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Password endpoints; each returns b_2, so callers see completion or error with no payload.
 */
interface UserPasswordApi {

    @POST("Account/ForgotPassword")
    fun resetPassword(@Body request: ResetPasswordRequest): b_2

    @GET("Account/ResendActivationEmail")
    fun resendActivationEmail(@Query("email") email: String): b_2

    @POST("Account/ChangePassword")
    fun changePassword(@Body request: ChangePasswordRequest): b_2

}
