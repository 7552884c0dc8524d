/*
 * Stateless geometry helpers on GeoLocation and GeoBound: the centre and covering radius of a map
 * area, great-circle distance, straight-line interpolation, and conversion of paths to and from
 * encoded polyline text. getRadiusForBound is built from getCenterForBound and distanceBetween.
 * encode and decodePath are inverses up to rounding to 1e-5 degrees.
 */
package de.belsanex.busguide.core.models

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object GeoUtils {

    private const val EARTH_RADIUS = 6371009.0

    /**
     * Plain average of the two corners, e.g. south-west (50, 8) and north-east (52, 10) give (51,
     * 9).
     */
    fun getCenterForBound(bound: GeoBound): GeoLocation = GeoLocation(
        (bound.southwest.latitude + bound.northeast.latitude) / 2,
        (bound.southwest.longitude + bound.northeast.longitude) / 2
    )

    /**
     * Metres from the centre to a corner, so a circle of this radius covers the whole area.
     */
    fun getRadiusForBound(bound: GeoBound): Int = distanceBetween(getCenterForBound(bound), bound.northeast).roundToInt()

    /**
     * Great-circle distance in metres (haversine).
     */
    fun distanceBetween(from: GeoLocation, to: GeoLocation): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        // Clamping h keeps sqrt and asin defined when rounding pushes h just outside 0..1, which
        // would otherwise give NaN.
        return 2 * EARTH_RADIUS * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }

    /**
     * The point at [fraction] (0 = from, 1 = to) of the straight line between the two points.
     */
    fun linearInterpolate(fraction: Float, from: GeoLocation, to: GeoLocation): GeoLocation = GeoLocation(
        from.latitude + (to.latitude - from.latitude) * fraction,
        from.longitude + (to.longitude - from.longitude) * fraction
    )

    /**
     * Decodes an encoded polyline (coordinates in 1e-5 degrees, each as a zigzag delta in 5-bit
     * chunks offset by 63).
     */
    fun decodePath(encodedPath: String): List<GeoLocation> {
        val path = ArrayList<GeoLocation>()
        var index = 0
        var lat = 0
        var lng = 0
        fun next(): Int {
            var result = 0
            var shift = 0
            var b: Int
            do {
                // Each character less 63 is one chunk: bit 0x20 says another chunk follows, and
                // the low 5 bits are data, least significant chunk first.
                b = encodedPath[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // Undoes the zigzag sign, where odd means negative: e.g. result 3 gives -2 and result
            // 4 gives 2.
            return if (result and 1 != 0) (result shr 1).inv() else result shr 1
        }
        // Each point takes two values, latitude then longitude. They are deltas from the previous
        // point, so they are added to running totals.
        while (index < encodedPath.length) {
            lat += next()
            lng += next()
            path.add(GeoLocation(lat * 1e-5, lng * 1e-5))
        }
        return path
    }

    fun encode(path: List<GeoLocation>): String {
        val result = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        fun put(delta: Long) {
            // Zigzag sign, the form decodePath reads back: e.g. delta -2 becomes 3 and delta 2
            // becomes 4.
            var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (value >= 0x20) {
                result.append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                value = value shr 5
            }
            result.append((value + 63).toInt().toChar())
        }
        for (point in path) {
            // Deltas are taken between rounded values, so rounding error does not add up along the
            // path.
            val lat = Math.round(point.latitude * 1e5)
            val lng = Math.round(point.longitude * 1e5)
            put(lat - lastLat)
            put(lng - lastLng)
            lastLat = lat
            lastLng = lng
        }
        return result.toString()
    }
}
