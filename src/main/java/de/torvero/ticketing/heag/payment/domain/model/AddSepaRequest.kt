/*
 * Request body for adding a SEPA payment method, serialized under the property names; callers who
 * omit the last two fields get mandateAuthorized true and type Sepa.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.heag.user.domain.model.Gender
import java.util.Date

@JsonClass(generateAdapter = true)
data class AddSepaRequest(
    val gender: Gender,
    val firstName: String,
    val lastName: String,
    val iban: String,
    val email: String,
    val birthDate: Date,
    val houseNumber: String,
    val city: String,
    val street: String,
    val postalCode: String,
    val mandateAuthorized: Boolean = true,
    val type: PaymentType = PaymentType.Sepa
)
