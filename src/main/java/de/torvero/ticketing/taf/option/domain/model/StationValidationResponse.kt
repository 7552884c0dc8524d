/*
 * JSON body parsed by a generated Moshi adapter, in which either wabe field may be null or absent.
 */
package de.torvero.ticketing.taf.option.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationValidationResponse(
    val startWabe: String?,
    val stopWabe: String?
)
