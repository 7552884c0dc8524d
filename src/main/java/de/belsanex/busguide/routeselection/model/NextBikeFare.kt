/*
 * Carries a fare name and a normal price, both with defaults, for Moshi JSON and Java
 * serialization.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NextBikeFare(
    val name: String? = null,
    val normalPrice: Double = 0.0
) : Serializable
