/*
 * Named location with optional strasse, plz and ort fields and its GheEvent list, JSON-mapped.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GheLocation(val name: String, val strasse: String?, val plz: String?, val ort: String?, val events: List<GheEvent>) : Serializable
