/*
 * Wraps one email address as a Moshi-mapped JSON object.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(val emailAddress: String)
