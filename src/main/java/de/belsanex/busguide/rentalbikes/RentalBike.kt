/*
 * Moshi-parsed rental bike station or vehicle with its position, a distance and optional link,
 * availability and HTML fields.
 */
package de.belsanex.busguide.rentalbikes

import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires non-null fields in the JSON; nullable ones may be absent.
 */
@JsonClass(generateAdapter = true)
data class RentalBike constructor(
    val uid: String?,
    val id: String,
    val name: String,
    val imageName: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Int,
    val externalLink: String?,
    val available: Int?,
    val html: String?
)
