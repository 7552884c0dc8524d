/*
 * Holds longitude, latitude and radius as non-null doubles, and implements java.io.Serializable.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Location(
  val longitude: Double,
  val latitude: Double,
  val radius: Double
) : Serializable
