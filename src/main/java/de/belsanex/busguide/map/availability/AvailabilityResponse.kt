package de.belsanex.busguide.map.availability

import com.squareup.moshi.JsonClass

/**
 * Availability count reported for a map object.
 */
@JsonClass(generateAdapter = true)
data class AvailabilityResponse(val availability: Int)
