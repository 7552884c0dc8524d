/*
 * Describes a customer's postal address; the country and zone fields take fixed default values
 * when not supplied.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAddress(
    val streetAddress: String,
    val postCode: String,
    val city: String,
    val countryId: Int = 81,
    val countryName: String = "Germany",
    val zoneId: Int = 180,
)
