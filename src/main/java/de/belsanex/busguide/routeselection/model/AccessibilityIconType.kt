/*
 * Lists four accessibility icon kinds as plain enum constants, with no fields or methods.
 */
package de.belsanex.busguide.routeselection.model

enum class AccessibilityIconType {
    WHEELCHAIR,
    NO_WHEELCHAIR,
    WHEELCHAIR_RAMP,
    WARNING
}
