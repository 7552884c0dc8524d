/*
 * Carries the data for a reorder request serialized by Moshi, where the payment method is sent as
 * paymentModuleCode and couponCode defaults to null.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.taf.configuration.Payment

@JsonClass(generateAdapter = true)
data class ReorderRequest(
    val durationId: String,
    val couponCode: String? = null,
    /**
     * The corresponding payment method
     */
    @Json(name = "paymentModuleCode") val payment: Payment,
    val clientType: String?,
    val bundleIdentifier: String
)
