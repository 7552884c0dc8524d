/*
 * Holds one scooter entry: its id and display texts, its position as latitude and longitude, a
 * distance, an optional image name and optional HTML.
 */
package de.belsanex.busguide.tierscooter.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TierScooter(
        val id: String,
        val name: String,
        val headline: String,
        val subtitle: String,
        val imageName: String?,
        val latitude: Double,
        val longitude: Double,
        val distance: Int,
        val html: String?,
        val externalLink: String
)
