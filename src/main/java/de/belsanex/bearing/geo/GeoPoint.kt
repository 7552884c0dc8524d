package de.belsanex.bearing.geo

import java.io.Serializable

/**
 * Ein Punkt im GeoKoordinatensystem.
 *
 */
class GeoPoint(
    val latitude: Double,
    val longitude: Double
) : Serializable {

    /**
     * Empty companion object lets extension functions be attached to GeoPoint.
     */
    companion object
}
