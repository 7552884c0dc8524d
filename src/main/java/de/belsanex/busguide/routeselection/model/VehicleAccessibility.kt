/*
 * Serializable holder of one VehicleAccessibilityType, compared by value as a data class.
 */
package de.belsanex.busguide.routeselection.model

import java.io.Serializable

data class VehicleAccessibility(
        val accessibilityType: VehicleAccessibilityType
) : Serializable
