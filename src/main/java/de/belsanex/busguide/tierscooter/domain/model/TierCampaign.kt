/*
 * Holds a campaign title with an optional description; Moshi reads it from JSON, and it can go
 * through Java serialization.
 */
package de.belsanex.busguide.tierscooter.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TierCampaign(
        val title: String,
        val campaignDescription: String?
) : Serializable
