/*
 * Carries a boolean status and a payment message, both required when read from JSON.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DirectPaymentResponse(
    val status: Boolean,
    val paymentMessage: String
)
