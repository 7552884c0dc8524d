/*
 * Serializable pair of an order status, read from the JSON key orderStatus, and its text.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StatusInfo(@Json(name = "orderStatus") val status: OrderStatus, val text: String) :
        Serializable
