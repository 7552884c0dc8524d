/*
 * One named price line with both values as strings, serialized by a generated Moshi adapter.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPriceInfo(
    val price: String,
    val name: String
)
