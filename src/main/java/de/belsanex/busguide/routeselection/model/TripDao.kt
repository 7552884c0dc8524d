/*
 * A trip table row, with a column adapter for lastUsed and a multi-line toString.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.sqldelight.ColumnAdapter
import java.util.Date

data class TripDao(
  val id: Long,
  val dwellTime: Int?,
  val favorite: Boolean,
  val departureId: String?,
  val intermediateId: String?,
  val destinationId: String?,
  val lastUsed: Date
) {
  /**
   * Converts lastUsed between Date and its stored Long, in both directions.
   */
  class Adapter(val lastUsedAdapter: ColumnAdapter<Date, Long>)

  override fun toString(): String = """
  |TripDao [
  |  id: $id
  |  dwellTime: $dwellTime
  |  favorite: $favorite
  |  departureId: $departureId
  |  intermediateId: $intermediateId
  |  destinationId: $destinationId
  |  lastUsed: $lastUsed
  |]
  """.trimMargin()
}
