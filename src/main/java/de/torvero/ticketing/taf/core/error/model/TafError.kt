/*
 * Carries a server error's customer text, admin text and type, each optional.
 */
package de.torvero.ticketing.taf.core.error.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TafError(
    val customerMessage: String?,
    val adminMessage: String?,
    val errorType: String?
)
