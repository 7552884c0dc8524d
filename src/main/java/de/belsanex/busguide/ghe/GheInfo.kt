/*
 * Title and URL of one link entry, with a Moshi JSON adapter.
 */
package de.belsanex.busguide.ghe

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GheInfo(
    val title: String,
    val url: String
)
