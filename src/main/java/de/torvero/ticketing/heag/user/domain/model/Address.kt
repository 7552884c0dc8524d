package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An address of the HEAG account; new addresses are invoice addresses of a private customer.
 */
@JsonClass(generateAdapter = true)
data class Address(
    val id: String? = null,
    @Json(name = "invoiceEmail") val email: String,
    val addressType: AddressType = AddressType.AddressInvoice,
    val isCompanyAddress: Boolean = false,
    @Json(name = "firstname") val firstName: String,
    @Json(name = "lastname") val lastName: String,
    val salutation: String,
    val street: String,
    val houseNumber: String,
    val zip: String,
    val city: String
)
