/*
 * Pairs a display title with a URL string.
 */
package de.belsanex.busguide.flexibelmobile

data class InfoLink(
    val title: String,
    val url: String
)
