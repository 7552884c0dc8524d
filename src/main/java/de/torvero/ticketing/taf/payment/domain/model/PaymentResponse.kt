/*
 * Holds a payment reply read through Moshi, where the payment method arrives under the JSON key
 * paymentModuleCode and only additionalData may be null.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.taf.configuration.Payment

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    val requestUrl: String,
    /**
     * The corresponding payment method
     */
    @Json(name = "paymentModuleCode") val payment: Payment,
    val inputRequired: Boolean,
    val paymentRequired: Boolean,
    val additionalData: String?
)
