/*
 * Converts ReturnDateParameter to and from JSON by passing each of six keys to a nullable adapter
 * taken from the Moshi instance when the adapter is built. fromJson stores values in locals as
 * keys arrive, in any order, and builds the object once the reader has closed it. Any key may be
 * missing or null without an error. toJson writes all six keys in a fixed order. title and
 * description are never read or written, so they come back null after a round trip.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date

class ReturnDateParameterJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnDateParameter>() {
  /**
   * selectName returns a position in this list, so cases 0–5 in fromJson must keep this order; -1
   * means a key that is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeValidityUnit",
      "purchaseInAdvanceTimeWindow", "selectedDate", "type", "titleResourceId",
      "descriptionResourceId")

  private val nullableTimeUnitAdapter: JsonAdapter<TimeUnit?> =
      moshi.adapter(TimeUnit::class.java, emptySet(), "timeValidityUnit")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null gives null here instead of
   * the failure a primitive int adapter would raise.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "purchaseInAdvanceTimeWindow")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "selectedDate")

  private val nullableRequiredParametersAdapter: JsonAdapter<RequiredParameters?> =
      moshi.adapter(RequiredParameters::class.java, emptySet(), "type")

  /**
   * The same String adapter serves both titleResourceId and descriptionResourceId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "titleResourceId")

  @Volatile
  private var constructorRef: Constructor<ReturnDateParameter>? = null

  override fun fromJson(reader: JsonReader): ReturnDateParameter? {
    reader.beginObject()
    var timeValidityUnit: TimeUnit? = null
    var purchaseInAdvanceTimeWindow: Int? = null
    var selectedDate: Date? = null
    var type: RequiredParameters? = null
    var titleResourceId: String? = null
    var descriptionResourceId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If a key appears twice, the later value wins, because each case simply reassigns its
        // local.
        0 -> timeValidityUnit = nullableTimeUnitAdapter.fromJson(reader)
        1 -> purchaseInAdvanceTimeWindow = nullableIntAdapter.fromJson(reader)
        2 -> selectedDate = nullableDateAdapter.fromJson(reader)
        3 -> type = nullableRequiredParametersAdapter.fromJson(reader)
        4 -> titleResourceId = nullableStringAdapter.fromJson(reader)
        5 -> descriptionResourceId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The two trailing nulls fill title and description, which JSON never supplies.
    return ReturnDateParameter(
        timeValidityUnit,
        purchaseInAdvanceTimeWindow,
        selectedDate,
        type,
        titleResourceId,
        descriptionResourceId,
        null,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnDateParameter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeValidityUnit")
    nullableTimeUnitAdapter.toJson(writer, value_.timeValidityUnit)

    writer.name("purchaseInAdvanceTimeWindow")
    nullableIntAdapter.toJson(writer, value_.purchaseInAdvanceTimeWindow)

    writer.name("selectedDate")
    nullableDateAdapter.toJson(writer, value_.selectedDate)

    writer.name("type")
    nullableRequiredParametersAdapter.toJson(writer, value_.type)

    writer.name("titleResourceId")
    nullableStringAdapter.toJson(writer, value_.titleResourceId)

    writer.name("descriptionResourceId")
    nullableStringAdapter.toJson(writer, value_.descriptionResourceId)

    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 41 is the exact length: 21 characters for the prefix, 19 for the class name
    // and 1 for the closing parenthesis.
    val s1 = StringBuilder(41).append("GeneratedJsonAdapter(").append("ReturnDateParameter").append(
        ')').toString()
    return s1
  }
}
