package de.torvero.ticketing.core.util

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

fun meterDistanceBetweenPoints(
  lat_a: Double,
  lng_a: Double,
  lat_b: Double,
  lng_b: Double
): Double {
  // The float round trip drops precision from degrees-per-radian, about 57.29578.
  val pk = (180 / Math.PI).toFloat().toDouble()
  val a1 = lat_a / pk
  val a2 = lng_a / pk
  val b1 = lat_b / pk
  val b2 = lng_b / pk
  // Spherical law of cosines: acos of the sum is the central angle in radians.
  val t1: Double = cos(a1) * cos(a2) * cos(b1) * cos(b2)
  val t2: Double = cos(a1) * sin(a2) * cos(b1) * sin(b2)
  val t3: Double = sin(a1) * sin(b1)
  // Rounding can push the sum just above 1 for identical points, so it is kept within acos's domain.
  val tt: Double = acos((t1 + t2 + t3).coerceIn(-1.0, 1.0))
  // Earth radius 6366 km; one degree of latitude comes to about 111 km.
  return 6366000 * tt
}
