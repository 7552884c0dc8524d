/*
 * Pairs a coordinate with an integer radius; Java-serializable and read from JSON through Moshi.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GeoPointRestrictions(
    val coordinate: Coordinate,
    val radiusInMeter: Int
) : Serializable
