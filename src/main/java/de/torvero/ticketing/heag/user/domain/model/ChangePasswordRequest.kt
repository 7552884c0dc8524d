/*
 * Carries an old and new password, both required, through Moshi.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
  val oldPassword: String,
  val newPassword: String
)
