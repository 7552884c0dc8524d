package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonClass

/**
 * ```
 * {
 *   "successRedirectUrl": String,
 *   "failureRedirectUrl": String,
 *   "type": PaymentType
 * }
 * ```
 */
@JsonClass(generateAdapter = true)
data class StartRegistrationRequest(
    var successRedirectUrl: String,
    var failureRedirectUrl: String,
    var type: PaymentType
)
