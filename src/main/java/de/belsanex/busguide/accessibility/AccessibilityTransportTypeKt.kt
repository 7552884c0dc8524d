/*
 * Maps each transport type to its drawable resource ID; the exhaustive when needs a branch for any
 * new constant.
 */
@file:JvmName("AccessibilityTransportTypeKt")

package de.belsanex.busguide.accessibility

import de.belsanex.busguide.R

fun AccessibilityTransportType.drawableId(): Int {
    return when(this) {
        AccessibilityTransportType.U_BAHN -> R.drawable.ubahn
        AccessibilityTransportType.TRAM -> R.drawable.tram
        AccessibilityTransportType.BUS -> R.drawable.bus
    }
}
