/*
 * Holds the parsed response: the payment configuration, read from key paymentConfiguration, and
 * the countries.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConfigurationResponse(
    @Json(name = "paymentConfiguration")
    val payment: PaymentConfiguration,
    val countries: List<Country>
)
