package de.belsanex.busguide.accessibility

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.routeselection.model.AccessibilityLine
import java.io.Serializable

/**
 * Accessibility information for a platform.
 */
@JsonClass(generateAdapter = true)
data class AccessibilityPlatform(
    val name: String? = null,
    val accessibilityDescription: String? = null,
    val taktilDescription: String? = null,
    val platformAccessibilityDescription: String? = null,
    val vehicleAccessibilityDescription: String? = null,
    val accessibilityLines: List<AccessibilityLine>? = emptyList(),
    val type: AccessibilityTransportType?
) : Serializable
