/*
 * One error entry from an error payload; only customerErrorMessage may be null or absent.
 */
package de.torvero.ticketing.amcon.core.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorBody(
  val fieldName: String,
  val errorCode: Int,
  val errorMessage: String,
  val customerErrorMessage: String?
)
