/*
 * Event record that Moshi maps from JSON; only startDate may be null.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GheEvent(val name: String, val startDate: String?, val kurzbeschreibung: String, val link: String) : Serializable
