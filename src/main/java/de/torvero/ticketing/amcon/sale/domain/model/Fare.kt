/*
 * A Java-serializable record, mapped by Moshi, made of six nullable strings that describe a fare.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Fare(
  val ticketCode: String?,
  val priceLevelExternalRef: String?,
  val relationKeyId: String?,
  val externalStartId: String?,
  val externalEndId: String?,
  val name: String?,
) : Serializable
