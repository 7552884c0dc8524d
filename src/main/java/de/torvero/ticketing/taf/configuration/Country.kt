/*
 * Country entry parsed by Moshi codegen, with JSON telephoneAreaCode mapped onto code.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(val id: String, val name: String, @Json(name = "telephoneAreaCode") val code: String)
