/*
 * Payment type with a numeric id and a text label, serializable and mapped to and from JSON.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentType(
    val id: Int,
    val label: String
) : Serializable
