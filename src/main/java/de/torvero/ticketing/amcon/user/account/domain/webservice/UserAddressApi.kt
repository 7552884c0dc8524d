/*
 * Declares the Retrofit GET call for the user's addresses, wrapped in the shared data response
 * type with a nullable payload.
 */
package de.torvero.ticketing.amcon.user.account.domain.webservice

import de.torvero.ticketing.amcon.core.domain.DataResponse
import de.torvero.ticketing.amcon.user.account.domain.model.AddressResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface UserAddressApi {
    @GET("User/address")
    fun address(): Single<DataResponse<AddressResponse?>>
}
