package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.defects.domain.Defect
import java.util.Date

/**
 * A station as the server sends it, without the app's own fields.
 */
@JsonClass(generateAdapter = true)
data class StationJson(
    val id: String,
    val type: String? = null,
    val name: String? = null,
    val locality: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val date: Date? = null,
    val generalAccessibilityInfo: String? = null,
    val expectedDate: Date? = null,
    val matchQuality: Int = 0,
    val distance: Int = 0,
    val platform: String? = null,
    val zone: String? = null,
    val wabe: String? = null,
    val layer: String? = null,
    val accessible: Boolean = false,
    val accessibilityPlatforms: List<AccessibilityPlatform>? = null,
    val defects: List<Defect>? = null
)
