/*
 * Holds two nullable strings, url and clientToken, which Moshi maps to and from JSON.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentMethodResponse(
    val url: String?,
    val clientToken: String?
)
