/*
 * Holds four required strings, holder, iban, bic and bank, which Moshi maps to and from JSON.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebitCardDetail(
    val holder : String,
    val iban : String,
    val bic : String,
    val bank : String
)
