/*
 * Computes compass bearings between two locations and filters a changing device heading.
 * bearingBetween gets a 0-360 bearing from two right-angle distances, and relativeBearing turns it
 * into a signed offset from a reference heading. smoothBearing low-pass filters headings across
 * the 0/360 seam.
 */
package de.belsanex.bearing.util

import android.location.Location
import kotlin.math.roundToInt

object BearingCalculator {

    fun relativeBearing(start: Location, destination: Location, referenceBearing: Float): Int {
        val destinationBearing = bearingBetween(start, destination)
        val current = destinationBearing.toFloat()
        val bearing: Float
        val relative = current - referenceBearing
        // Outside ±180 the offset is wrapped by 360: destination 350 with reference 10 gives 340
        // and then -20.
        if (relative <= 180.0f && relative >= -180.0f) {
            bearing = relative
        } else {
            bearing = if (relative >= 180.0f) {
                -(360 - destinationBearing + referenceBearing)
            } else {
                360 - referenceBearing + current
            }
        }
        return bearing.roundToInt()
    }

    fun smoothBearing(currentBearing: Float, newBearing: Float): Float {
        var result: Float

        // Handle wrapping around 360 degrees
        var delta = newBearing - currentBearing
        result = if (Math.abs(delta) <= 180.0f) {
            currentBearing + delta * 0.1f
        } else {
            // Across the seam it steps 10% along the shorter arc: current 5 and new 355 give delta
            // 350, and 5 - 0.1·10 = 4.
            currentBearing - 0.1f * Math.signum(delta) * (360 - Math.signum(delta) * delta)
        }

        if (result < 0.0f) {
            result += 360.0f
        } else if (result >= 360.0f) {
            result -= 360.0f
        }

        return result
    }

    private fun bearingBetween(start: Location?, end: Location?): Int {
        if (start == null || end == null) {
            return 0
        }
        val southFirst = start.getLatitude() - end.getLatitude() <= 0.0
        val eastFirst = start.getLongitude() - end.getLongitude() <= 0.0
        val eastWestDistance = eastWestDistance(start, end)
        val southNorthDistance = northSouthDistance(start, end)
        // The tangent is the distance along the parallel over the distance along the meridian, so
        // the angle is measured from north; equal latitudes give infinity and 90°.
        val bearing = Math.atan(southNorthDistance / eastWestDistance)
        val bearingDegree = Math.toDegrees(bearing)
        // Quadrant by sign: a destination to the north-east keeps the angle, south-east gives 180
        // minus it, north-west 360 minus it, and south-west adds 180; with both distances at 1000
        // m, south-east gives 135.
        return if (eastFirst && southFirst) {
            bearingDegree.toInt()
        } else if (eastFirst && !southFirst) {
            (180 - bearingDegree).toInt()
        } else if (!eastFirst && southFirst) {
            (360 - bearingDegree).toInt()
        } else {
            (bearingDegree + 180).toInt()
        }
    }

    /**
     * Distance from start to a point at end's latitude and start's longitude, which is the offset
     * along the meridian.
     */
    private fun eastWestDistance(start: Location, end: Location): Double {
        val northPoint = Location("")
        northPoint.setLatitude(end.getLatitude());
        northPoint.setLongitude(start.getLongitude());
        return start.distanceTo(northPoint).toDouble();
    }

    /**
     * Distance from start along its own latitude to end's longitude.
     */
    private fun northSouthDistance(start: Location, end: Location): Double {
        val eastPoint = Location("")
        eastPoint.setLatitude(start.getLatitude());
        eastPoint.setLongitude(end.getLongitude());
        return start.distanceTo(eastPoint).toDouble();
    }
}
