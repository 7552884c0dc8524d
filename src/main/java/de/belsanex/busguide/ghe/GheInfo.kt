package de.belsanex.busguide.ghe

import d.l.a.i_2

/**
 * Marked for a generated JSON adapter; see GheInfoJsonAdapter.
 */
@i_2(generateAdapter = true)
data class GheInfo(
    val title: String,
    val url: String
)
