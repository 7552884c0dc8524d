/*
 * Holds a token and additional data, with type and subType defaulting to 5.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass( generateAdapter = true )
data class PayPalNonceRequest(
    val type : Int = 5,
    val subType : Int = 5,
    val token : String,
    val additionalData : String
)
