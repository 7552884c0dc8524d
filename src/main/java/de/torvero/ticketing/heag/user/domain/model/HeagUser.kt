/*
 * Holds a customer profile as an immutable value and exposes it through the User interface; also
 * maps Gender to a form of address.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.core.user.domain.model.User
import java.util.Date

/**
 * Moshi generates this JSON adapter, so properties with defaults may be missing from input.
 */
@JsonClass(generateAdapter = true)
data class HeagUser(
    val customerNumber: String? = null,
    val phoneNumber: String,
    val birthDate: Date,
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val email: String? = null,
    val password: String? = null,
    val addresses: List<Address> = emptyList(),
    val dataProtectionRulesAcceptanceDate: Date? = null,
    val dataProtectionRulesAccepted: Boolean? = null,
    val generalTermsAndConditionsAcceptanceDate: Date? = null,
    val generalTermsAndConditionsAccepted: Boolean? = null
) : User {

    override fun birthDate(): Date {
        return birthDate
    }

    override fun email(): String? {
        return email
    }

    override fun firstName(): String {
        return firstName
    }

    override fun id(): String {
        // A missing customer number yields an empty id, because id() must not return null.
        return customerNumber ?: ""
    }

    override fun lastName(): String {
        return lastName
    }
}

fun Gender.salutation() : String {
    return when (this) {
        Gender.Male -> "Sir"
        Gender.Female -> "Madam"
        // NotProvided yields an empty salutation; the exhaustive when breaks compilation if Gender
        // gains a value.
        Gender.NotProvided -> ""
    }
}
