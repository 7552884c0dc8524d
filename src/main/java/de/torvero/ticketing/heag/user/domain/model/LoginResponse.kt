/*
 * Pairs a HeagUser with a token string for Moshi serialization.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val user: HeagUser,
    val token: String
)
