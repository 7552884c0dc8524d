package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * ```
 * {
 *   "id": String,
 *   "info": String,
 *   "holder": String,
 *   "validTo": Date,
 *   "type": PaymentType
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    val id: String,
    val info: String,
    val holder: String,
    val validTo: Date,
    val type: PaymentType
) : Serializable
