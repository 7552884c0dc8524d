/*
 * Wraps the HTML string that the content endpoints return in their JSON content field.
 */
package de.belsanex.busguide.imprint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HtmlContent(
    val content: String
)
