/*
 * Serializable pair of accessibility icon and notice text, compared by value.
 */
package de.belsanex.busguide.routeselection.model

import java.io.Serializable

data class VehicleAccessibilityType(
        val iconType: AccessibilityIconType,
        val notice: String
) : Serializable
