/*
 * Models a user that can be mapped to and from JSON and exposes its fields through the User
 * interface accessors. In JSON, the birthDate field is named "dateOfBirth".
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.core.user.domain.model.User

import java.util.Date

@JsonClass(generateAdapter = true)
data class TafUser(
        val id: Long? = null,
        val firstName: String,
        val lastName: String,
        @Json(name = "dateOfBirth") val birthDate: Date,
        val emailAddress: String?,
        val gender: Gender?,
        val telephoneNumber: String?,
        val customerAddress: CustomerAddress?
) : User {


    override fun birthDate(): Date {
        return birthDate
    }

    override fun email(): String? {
        return emailAddress
    }

    override fun firstName(): String {
        return firstName
    }

    /**
     * A null id becomes the text "null" instead of throwing, so this result is never null.
     */
    override fun id(): String {
        return id.toString()
    }

    override fun lastName(): String {
        return lastName
    }
}
