/*
 * Immutable payload holding the eight string fields of a feedback submission, serialized through
 * Moshi.
 */
package de.belsanex.busguide.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val bundleIdentifier: String,
    val category: String,
    val topic: String,
    val email: String,
    val feedback: String,
    val name: String,
    val app: String,
    val os: String,
)
