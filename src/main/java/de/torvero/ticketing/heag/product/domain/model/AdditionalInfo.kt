/*
 * Holds three optional texts read from JSON keys ViaText, TZNameStart and TZNameDest, any of which
 * may be null.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfo(
    @Json(name = "ViaText") val viaText: String?,
    @Json(name = "TZNameStart") val nameStart: String?,
    @Json(name = "TZNameDest") val nameDest: String?,
)
