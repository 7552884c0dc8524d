/*
 * Carries the current password, the new password and its repeated confirmation as one value that
 * Moshi can serialize.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirm: String,
)
