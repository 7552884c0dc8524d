/*
 * Holds the coordinate pairs that Moshi parses from the area asset.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoJson(val coordinates: List<List<Double>>)
