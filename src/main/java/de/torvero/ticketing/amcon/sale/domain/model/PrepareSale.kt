/*
 * Describes one sale item for a passenger, with IDs, external references, a price in cents and two
 * dates, and is mapped to JSON by Moshi.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every Int property defaults to -1, which is the value it gets when its key is absent from the
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class PrepareSale(
    val startId: Int = -1,
    val endID: Int = -1,
    val relationID: String?,
    val priceLevelId: Int = -1,
    val sortExternalRef: String?,
    val priceLevelExternalRef: String?,
    val dateValid: Date,
    val sortId: Int = -1,
    val priceInCents: Int = -1,
    val passengerName: String,
    val externalStartId: String?,
    val externalEndId: String?,
    val passengerBirthDate: Date
)
