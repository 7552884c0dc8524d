/*
 * Declares the Retrofit POST call for a password reset. It sends the request as the body and
 * reports only completion or failure.
 */
package de.torvero.ticketing.amcon.user.account.domain.webservice

import de.torvero.ticketing.amcon.user.account.domain.model.ResetPasswordRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface UserPasswordApi {

    @POST("User/resetPassword")
    fun resetPassword(@Body request: ResetPasswordRequest): Completable
}
