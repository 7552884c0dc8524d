/*
 * Declares Retrofit password and activation endpoints; every call returns a Completable, so
 * callers see only completion or an error, never a response body.
 */
package de.torvero.ticketing.heag.user.domain.webservice

import de.torvero.ticketing.heag.user.domain.model.ChangePasswordRequest
import de.torvero.ticketing.heag.user.domain.model.ResetPasswordRequest

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserPasswordApi {

    @POST("Account/ForgotPassword")
    fun resetPassword(@Body request: ResetPasswordRequest): Completable

    /**
     * The address goes out as the email query parameter of a GET.
     */
    @GET("Account/ResendActivationEmail")
    fun resendActivationEmail(@Query("email") email: String): Completable

    @POST("Account/ChangePassword")
    fun changePassword(@Body request: ChangePasswordRequest): Completable

}
