/*
 * Carries the one success flag parsed from a check-line JSON response.
 */
package de.belsanex.busaccess.api.scanner.checklines

import com.squareup.moshi.JsonClass

/**
 * Parsing fails when success is missing or null.
 */
@JsonClass(generateAdapter = true)
data class CheckLineResponse(val success: Boolean)
