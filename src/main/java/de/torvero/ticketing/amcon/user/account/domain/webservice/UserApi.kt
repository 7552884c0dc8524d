/*
 * Declares the Retrofit GET call that fetches the current user, wrapped in the shared data
 * response type.
 */
package de.torvero.ticketing.amcon.user.account.domain.webservice

import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.user.session.domain.model.AmconUser
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface UserApi {

    @GET("User/user")
    fun user(): Single<DataResponse<AmconUser?>>
}
