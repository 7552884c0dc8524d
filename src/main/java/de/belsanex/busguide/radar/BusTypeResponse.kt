/*
 * Carries the optional type text read from the JSON object's "type" field.
 */
package de.belsanex.busguide.radar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusTypeResponse(val type: String?)
