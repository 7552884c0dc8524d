/*
 * Converts PurchaseInAdvanceRestrictions between JSON objects and instances using Moshi's
 * streaming reader and writer. Reading walks the object key by key and hands each known key to a
 * nested adapter. Keys that never appear stay null, so an empty object yields an instance with all
 * three fields null. Writing names the three keys in a fixed order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Adapt instances of class [PurchaseInAdvanceRestrictions] to and from JSON.
 */
class PurchaseInAdvanceRestrictionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseInAdvanceRestrictions>() {
  /**
   * selectName returns 0, 1 or 2 in this key order, and the when branches in fromJson depend on
   * that order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("notAllowedFrom", "notAllowedTo", "notAllowedWeekDays")

  /**
   * One Date adapter serves both date fields. It is fetched when this adapter is built, so a Moshi
   * that cannot supply a Date adapter fails at construction.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "notAllowedFrom")

  private val nullableNotAllowedWeekDaysAdapter: JsonAdapter<NotAllowedWeekDays?> =
      moshi.adapter(NotAllowedWeekDays::class.java, emptySet(), "notAllowedWeekDays")

  public override fun fromJson(reader: JsonReader): PurchaseInAdvanceRestrictions {
    var notAllowedFrom: Date? = null
    var notAllowedTo: Date? = null
    var notAllowedWeekDays: NotAllowedWeekDays? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> notAllowedFrom = nullableDateAdapter.fromJson(reader)
        1 -> notAllowedTo = nullableDateAdapter.fromJson(reader)
        2 -> notAllowedWeekDays = nullableNotAllowedWeekDaysAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseInAdvanceRestrictions(
        notAllowedFrom = notAllowedFrom,
        notAllowedTo = notAllowedTo,
        notAllowedWeekDays = notAllowedWeekDays
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseInAdvanceRestrictions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notAllowedFrom")
    nullableDateAdapter.toJson(writer, value_.notAllowedFrom)
    writer.name("notAllowedTo")
    nullableDateAdapter.toJson(writer, value_.notAllowedTo)
    writer.name("notAllowedWeekDays")
    nullableNotAllowedWeekDaysAdapter.toJson(writer, value_.notAllowedWeekDays)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PurchaseInAdvanceRestrictions").append(')') }
}
