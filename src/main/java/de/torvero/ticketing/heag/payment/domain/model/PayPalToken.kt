package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonClass

/**
 * ```
 * {
 *   "clientToken": String
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
data class PayPalToken(
    val clientToken: String
)
