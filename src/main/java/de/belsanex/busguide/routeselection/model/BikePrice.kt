/*
 * Serializable bike fare with an optional name and a price that defaults to 0.0.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BikePrice(
    val name: String? = null,
    val normalPrice: Double = 0.0
) : Serializable
