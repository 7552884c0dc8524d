/*
 * Serializable record of a route fare's identifiers, texts and prices, read from JSON by a
 * generated Moshi adapter; the last five properties fall back to defaults when their keys are
 * missing.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RouteFare(
    val ticketCode: String?,
    val priceLevelExternalRef: String?,
    val relationKeyId: String?,
    val externalStartId: String?,
    val externalEndId: String?,
    val name: String?,
    val priceLevel: String?,
    val net: String? = null,
    val unitsAdult: String? = null,
    val fareAdult: Double = 0.0,
    val fareChild: Double = 0.0,
    val wvgBuyable: Boolean = false
) : Serializable
