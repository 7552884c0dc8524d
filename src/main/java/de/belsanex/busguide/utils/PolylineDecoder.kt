/*
 * Decodes an encoded polyline string into a list of points, where each point is a pair of signed
 * deltas in units of 1e-5 degrees, read as variable-length five-bit chunks and summed onto running
 * latitude and longitude.
 */
package de.belsanex.busguide.utils

import de.belsanex.busguide.routeselection.model.Point

object PolylineDecoder {

    fun decodeOrig(encodedPath: String?): ArrayList<Point> {
        val path = ArrayList<Point>()
        if (encodedPath == null) {
            return path
        }

        val len = encodedPath.length
        var index = 0
        var lat = 0
        var lng = 0

        try {
            while (index < len) {
                // Starting at 1 and subtracting 64 lets continuation chunks (b >= 0x1f) collapse
                // into the usual bit layout; for example "?" gives b = -1, result 0, delta 0, and
                // "A" gives result 2, delta +1.
                var result = 1
                var shift = 0
                var b: Int
                do {
                    b = encodedPath[index++].toInt() - 63 - 1
                    result += b shl shift
                    shift += 5
                } while (b >= 0x1f)
                // A set lowest bit marks a negative delta stored inverted, so "@" gives result 1
                // and delta -1.
                lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

                result = 1
                shift = 0
                do {
                    b = encodedPath[index++].toInt() - 63 - 1
                    result += b shl shift
                    shift += 5
                } while (b >= 0x1f)
                lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

                path.add(Point(lat * 1e-5, lng * 1e-5))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return path
    }
}
