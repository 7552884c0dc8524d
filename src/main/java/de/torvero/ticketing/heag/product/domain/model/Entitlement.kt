/*
 * Defines the Entitlement record, used by Moshi and Java serialization, plus MetaData helpers that
 * pick a start station and collect traveller names.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Entitlement(
  val id: String,
  val barcode: String,
  val metaData: MetaData,
) : Serializable

/**
 * Falls back to travelOrigin when travelStartStation is an empty string.
 */
fun MetaData.startStation(): String =
  travelStartStation.ifEmpty {  travelOrigin }

fun MetaData.destinationStation(): String =
  travelDestination.ifEmpty {  travelDestination }

/**
 * A traveller with both names empty gives " ", which trims to empty, so that slot is dropped.
 */
fun MetaData.names(): List<String> =
  listOf(
    "$traveller1GivenName $traveller1FamilyName",
    "$traveller2GivenName $traveller2FamilyName",
    "$traveller3GivenName $traveller3FamilyName",
    "$traveller4GivenName $traveller4FamilyName",
  ).filter { it.trim().isNotEmpty() }
