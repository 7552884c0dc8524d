/*
 * Holds the parsed departures, warnings and accessibility platforms of one departures request;
 * every list is optional and defaults to null.
 */
package de.belsanex.busguide.departure

import com.squareup.moshi.JsonClass

import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.departure.waning.Warning

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DepartureResponse(
    val departures: List<Departure>? = null,
    val warnings: List<Warning>? = null,
    val accessibilityPlatforms: List<AccessibilityPlatform>? = null
) : Serializable
