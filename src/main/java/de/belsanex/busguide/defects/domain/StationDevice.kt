package de.belsanex.busguide.defects.domain

import java.io.Serializable

/**
 * A device at a station (a lift, a display) that a defect can be reported for.
 */
data class StationDevice(val id: String, val name: String) : Serializable
