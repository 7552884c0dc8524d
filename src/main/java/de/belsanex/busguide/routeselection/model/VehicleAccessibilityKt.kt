/*
 * Maps each AccessibilityIconType to its drawable resource; the when expression is exhaustive, so
 * any new constant must get a mapping before this compiles.
 */
@file:JvmName("VehicleAccessibilityKt")

package de.belsanex.busguide.routeselection.model

import de.belsanex.busguide.R

fun AccessibilityIconType.drawableId() = when (this) {
    AccessibilityIconType.WHEELCHAIR -> R.drawable.wheelchair
    AccessibilityIconType.NO_WHEELCHAIR -> R.drawable.no_wheelchair
    AccessibilityIconType.WHEELCHAIR_RAMP -> R.drawable.wheelchair_ramp
    AccessibilityIconType.WARNING -> R.drawable.wheelchair_warning
}
