/*
 * Carries the chosen payment types and provider-specific string key-value parameters as a
 * JSON-serializable Moshi model.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteRegistrationRequest(
    val paymethodTypeChoice: List<PaymentType>,
    val paymentProviderSpecificParameters: Map<String, String>
)
