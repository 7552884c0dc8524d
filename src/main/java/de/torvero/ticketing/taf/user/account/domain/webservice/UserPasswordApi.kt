/*
 * Retrofit declarations for password reset, account activation and password change. Reset and
 * change return an ErrorResponse body, while activation only signals completion.
 */
package de.torvero.ticketing.taf.user.account.domain.webservice

import de.torvero.ticketing.taf.core.error.model.ErrorResponse
import de.torvero.ticketing.taf.user.account.domain.model.ChangePasswordRequest
import de.torvero.ticketing.taf.user.account.domain.model.ResetPasswordRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserPasswordApi {

    @POST("customer/v1/password/reset")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<ErrorResponse>

    /**
     * Activation reuses the reset request type and reads no response body.
     */
    @POST("customer/v1/activation")
    fun activation(@Body request: ResetPasswordRequest): Completable

    @PUT("customer/v1/password")
    fun changePassword(@Body request: ChangePasswordRequest): Single<ErrorResponse>

}
