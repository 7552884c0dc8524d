/*
 * Holds a link's text and URL; the annotation asks Moshi for a generated adapter.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Link(
    val text: String? = null,
    val url: String? = null
) : Serializable
