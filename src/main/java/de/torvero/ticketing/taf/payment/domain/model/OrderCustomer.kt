/*
 * Holds an order customer's name; implements Serializable and is also read and written through
 * Moshi.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class OrderCustomer(
    val name: String
) : Serializable
