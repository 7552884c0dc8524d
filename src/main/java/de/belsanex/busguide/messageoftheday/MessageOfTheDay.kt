/*
 * Holds the message of the day as a single URL, serialised by a Moshi adapter.
 */
package de.belsanex.busguide.messageoftheday

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageOfTheDay(val url: String)
