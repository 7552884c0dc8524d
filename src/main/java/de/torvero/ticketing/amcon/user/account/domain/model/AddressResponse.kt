/*
 * Carries one user address read from JSON and hands all six strings to the Address supertype; the
 * @JsonClass annotation lets Moshi find AddressResponseJsonAdapter.
 */
package de.torvero.ticketing.amcon.user.account.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.kit.user.domain.model.Address

@JsonClass(generateAdapter = true)
data class AddressResponse(
    val userAddressId: String,
    override val firstName: String,
    override val lastName: String,
    override val street: String,
    override val houseNumber: String,
    override val city: String
) : Address(userAddressId, firstName, lastName, street, houseNumber, city)
