/*
 * Order request body in which payment goes out under the JSON key paymentModuleCode and couponCode
 * is the only property with a default.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.taf.configuration.Payment

@JsonClass(generateAdapter = true)
data class OrderRequest(
    val couponCode: String? = null,
    @Json(name = "paymentModuleCode")
    val payment: Payment,
    val clientType: String?,
    val bundleIdentifier: String
)
