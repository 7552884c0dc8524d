package de.torvero.ticketing.taf.core.error.model

import androidx.core.text.HtmlCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationError(
    val error: String?,
    @Json(name = "error_description")
    val description: String?
)

/**
 * Prefers the description, passed through HtmlCompat.fromHtml with flag 0, then the raw error code, then the
 * data class text.
 */
fun AuthorizationError.string(): String {
    return description?.let {
        HtmlCompat.fromHtml(it, 0).toString()
    } ?: error ?: toString()
}
