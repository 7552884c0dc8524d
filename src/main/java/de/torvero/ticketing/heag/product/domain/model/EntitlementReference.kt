/*
 * Holds a reference record whose every property may be null, for use with Moshi's generated
 * adapter and Java serialization.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.heag.user.domain.model.Gender
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class EntitlementReference(
  val type: RequestedCredentials?,
  val name: String?,
  val firstName: String?,
  val birthDate: Date?,
  val gender: Gender?,
  val idmEdiaType: IdmEdiaType?,
  val idMediaNumber: String?,
) : Serializable
