/*
 * Immutable data model of a JSON error response, where only message is required.
 */
package de.torvero.ticketing.heag.core.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBody(
    val message: String,
    val error: String?,
    val errorCode: Int?,
    val thirdPartyError: String?,
    val thirdPartyErrorMessage: String?
)
