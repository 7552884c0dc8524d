/*
 * Carries the eleven values of a registration as an immutable object. The Moshi annotation below
 * asks for a JSON adapter, and every property is required and non-null.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RegisterRequest(
        val firstName: String,
        val lastName: String,
        val dateOfBirth: Date,
        val gender: Gender,
        val emailAddress: String,
        val telephoneNumber: String,
        val noTelephoneNumber: Boolean,
        val password: String,
        val passwordConfirm: String,
        val customerAddress: CustomerAddress,
        val callbackUrl: String
)
