package de.torvero.ticketing.taf.user.session.domain.webservice

import de.torvero.ticketing.taf.user.session.domain.model.OAuthResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * OAuth token endpoint; the header carries the client credentials (TafApiSetting.toBasicHeader).
 */
interface TokenApi {

    // Password grant: a customer's (or an anonymous customer's) e-mail address and password.
    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @HeaderMap header: Map<String, String>,
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): Single<OAuthResponse>

    // Client credentials grant: a token for the client itself, used to register an anonymous customer.
    @FormUrlEncoded
    @POST("oauth/token")
    fun generateToken(
        @HeaderMap header: Map<String, String>,
        @Field("grant_type") grantType: String = "client_credentials"
    ): Single<OAuthResponse>
}
