/*
 * Transport modes, each carrying the integer code that the JSON uses.
 */
package de.belsanex.busguide.accessibility

import com.squareup.moshi.JsonClass

/**
 * Represents a transport type.
 */
@JsonClass(generateAdapter = false)
enum class AccessibilityTransportType(val value: Int) {
    U_BAHN(1),
    TRAM(2),
    BUS(3)
}
