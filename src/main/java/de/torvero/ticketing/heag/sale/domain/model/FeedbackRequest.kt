/*
 * Holds the fields of one feedback submission, turned into JSON by a Moshi-generated adapter.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val additionalInfos: String,
    val email: String,
    val subject: String?,
    val text: String,
    val heagTicketing: Boolean = true,
    val bundleIdentifier: String
)
