package de.belsanex.busguide.core.models

import java.io.Serializable

/**
 * A point on the map in degrees.
 */
data class GeoLocation(val latitude: Double, val longitude: Double) : Serializable
