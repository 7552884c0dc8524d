/*
 * Serializable fare with an optional name plus normal and combi prices, each defaulting to 0.0.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DasDiesFare(
    val name: String? = null,
    val normalPrice: Double = 0.0,
    val combiPrice: Double = 0.0
) : Serializable
