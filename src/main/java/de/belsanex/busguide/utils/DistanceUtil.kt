/*
 * Formats distances for display and computes the great-circle distance between two coordinates.
 * Short distances are rounded down to coarse metre steps, and longer ones are shown in kilometres.
 */
package de.belsanex.busguide.utils

import java.util.Locale
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object DistanceUtil {

  fun getFormat(distance: Int): String {
    return getFormat(distance.toDouble())
  }

  fun getFormat(distance: Double?): String {
    if (distance == null) return ""

    val meter = distance.toInt()
    // 47.8 truncates to 47 and rounds down to "45 m"; 523 gives "520 m"; 1234 gives "1,2 km"
    // because of the German decimal comma.
    if (distance <= 99) {
      return String.format(Locale.GERMANY, "%d m", (meter - meter % 5))
    }
    if (distance <= 999) {
      return String.format(Locale.GERMANY, "%d m", (meter - meter % 10))
    }
    val kiloMeter: Double = distance / 1000F
    return String.format(Locale.GERMANY, "%.1f km", kiloMeter)
  }

  fun meterDistanceBetweenPoints(lat_a: Double, lng_a: Double, lat_b: Double, lng_b: Double): Double {
    // Degrees per radian, about 57.2958, rounded through a float.
    val pk = (180 / Math.PI).toFloat().toDouble()
    val a1 = lat_a / pk
    val a2 = lng_a / pk
    val b1 = lat_b / pk
    val b2 = lng_b / pk
    // t1 + t2 together equal cos(a1)·cos(b1)·cos(a2−b2).
    val t1 = cos(a1) * cos(a2) * cos(b1) * cos(b2)
    val t2 = cos(a1) * sin(a2) * cos(b1) * sin(b2)
    val t3 = sin(a1) * sin(b1)
    // Spherical law of cosines. Rounding can push the sum just above 1, so it is kept within [-1, 1].
    val tt = acos((t1 + t2 + t3).coerceIn(-1.0, 1.0))
    // The central angle in radians times a 6366 km radius gives metres.
    return 6366000 * tt
  }
}
