/*
 * Holds a customer's PayPal details for Moshi; the JSON names differ from the property names, for
 * example "info" carries deviceData.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPayPalRequest(
    @Json(name = "externalCustomerEmail") val email: String,
    @Json(name = "externalPaymentMethodNonce") val nonce: String,
    @Json(name = "firstname") val firstName: String,
    @Json(name = "lastname") val lastName: String,
    @Json(name = "info") val deviceData: String
)
