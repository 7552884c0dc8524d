package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds CancelResponseJsonAdapter by this annotation and the class name.
 */
@JsonClass(generateAdapter = true)
public data class CancelResponse(
    val success: Boolean
)
