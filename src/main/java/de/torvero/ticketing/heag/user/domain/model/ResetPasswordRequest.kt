/*
 * Wraps one required email string for Moshi serialization.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(val email : String)
