/*
 * Holds required text plus optional HTML; Moshi generates its JSON adapter.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MapObjectHtml(val text: String, val html: String?) : Serializable
