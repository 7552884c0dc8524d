package de.torvero.ticketing.taf.configuration

import d.l.a.Json
import d.l.a.JsonClass

/**
 * Both fields are required. A missing or null value fails parsing rather than giving defaults.
 */
@JsonClass(generateAdapter = true)
public data class ConfigurationResponse(
    @Json(name = "paymentConfiguration")
    val payment: PaymentConfiguration,
    val countries: List<Country>
)
