/*
 * Holds a message's sender and body, plus an optional reply target.
 */
package de.belsanex.busguide.messaging.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMessage(
    val sender: String,
    val body: String,
    val replyTo: String?
)
