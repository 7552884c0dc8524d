/*
 * Holds one car-sharing entry parsed from JSON by a Moshi-generated adapter, with position,
 * distance and HTML text.
 */
package de.belsanex.busguide.carsharing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarSharing(
    val id: String,
    val name: String,
    val imageName: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
    val html: String
)
