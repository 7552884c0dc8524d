/*
 * Error payload parsed from non-2xx response bodies by Moshi; errorCode and clientHttpStatus are
 * required, while exception and message may be null.
 */
package de.belsanex.busguide.core.errorhandling

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val errorCode: Int,
    val exception: String?,
    val message: String?,
    val clientHttpStatus: Int
)
