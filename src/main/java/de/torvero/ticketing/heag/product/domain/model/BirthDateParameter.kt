/*
 * Describes a birth-date parameter that can nest further options of its own type. Java
 * serialization leaves out the @Transient title and description, which default to null.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class BirthDateParameter(
  val id: String?,
  val type: RequiredParameters?,
  val titleResourceId: String?,
  val descriptionResourceId: String?,
  val birthDate: Date,
  val possibleValues: List<BirthDateParameter>?,
  @Transient val title: String? = null,
  @Transient val description: String? = null
) : Serializable
