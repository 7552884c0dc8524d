/*
 * Holds a serializable latitude/longitude pair, a spherical distance helper, and a conversion of a
 * possibly null point list into track points.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import de.belsanex.navigation.beans.TrackPoint
import java.io.Serializable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A coordinate of a leg's track.
 */
@JsonClass(generateAdapter = true)
data class Point(val lat: Double, val lon: Double) : Serializable

/**
 * Applies the haversine formula on a sphere of radius 6371000 m and returns metres; two points one
 * degree of latitude apart give about 111195 m.
 */
fun Point.distanceTo(location: Point): Double {
    val earthRadius = 6371000.0
    val dLat = Math.toRadians((location.lat - lat) / 2)
    val dLng = Math.toRadians((location.lon - lon) / 2)
    val a = sin(dLat) * sin(dLat) +
            sin(dLng) * sin(dLng) * cos(Math.toRadians(lat)) *
            cos(Math.toRadians(location.lat))
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}

/**
 * A null receiver yields an empty ArrayList.
 */
fun List<Point>?.toTrackPoints(): ArrayList<TrackPoint> {
    return ArrayList(this?.map { TrackPoint(it.lat, it.lon) } ?: emptyList())
}
