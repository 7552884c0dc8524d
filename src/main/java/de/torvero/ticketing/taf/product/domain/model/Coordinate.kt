/*
 * A latitude and longitude pair, parsed by a generated Moshi adapter.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Coordinate(val latitude: Double, val longitude: Double) : Serializable
