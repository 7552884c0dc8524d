package de.torvero.ticketing.taf.user.session.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire names are snake_case; both fields are required and non-null when parsing.
 */
@JsonClass(generateAdapter = true)
data class OAuthResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String
) {
    // The token as the authorization header of a request, e.g. "Bearer abc".
    fun toHeader(): Map<String, String> = mapOf("Authorization" to "$tokenType $accessToken")
}

