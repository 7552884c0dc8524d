/*
 * Holds one payment method decoded from JSON, mapping the German-named detail objects onto two
 * optional fields that default to null.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    val id: String,
    val type: Int,
    val label: String,
    val default: Boolean,

    @Json(name = "kreditkartenDetails")
    val creditCardDetail: CreditCardDetail? = null,

    @Json(name = "lastschriftDetails")
    val debitCardDetail: DebitCardDetail? = null
)
