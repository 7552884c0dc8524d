/*
 * Holds a link's text plus an optional web URL and deep-link URL, with a Moshi-generated adapter.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MapObjectLink(
    val text: String,
    val url: String?,
    val deepLinkUrl: String?,
) : Serializable
