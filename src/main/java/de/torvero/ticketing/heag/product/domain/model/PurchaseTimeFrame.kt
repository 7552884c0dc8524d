/*
 * Holds a begin and an end date, each nullable, and is Serializable.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class PurchaseTimeFrame(val begin: Date?, val end: Date?) : Serializable
