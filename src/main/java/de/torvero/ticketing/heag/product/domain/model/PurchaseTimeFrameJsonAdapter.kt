/*
 * Reads and writes PurchaseTimeFrame as a JSON object with the keys begin and end, passing each
 * date to one shared nullable Date adapter. Unknown keys are skipped. A missing key or a JSON null
 * leaves the matching field null.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Adapt instances of class [PurchaseTimeFrame] to and from JSON.
 */
class PurchaseTimeFrameJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseTimeFrame>() {
  private val options: JsonReader.Options = JsonReader.Options.of("begin", "end")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "begin")

  public override fun fromJson(reader: JsonReader): PurchaseTimeFrame {
    var begin: Date? = null
    var end: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for begin, 1 for end and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> begin = nullableDateAdapter.fromJson(reader)
        1 -> end = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseTimeFrame(
        begin = begin,
        end = end
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseTimeFrame?) {
    // Only a null root value throws here; a null begin or end is passed on to the date adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("begin")
    nullableDateAdapter.toJson(writer, value_.begin)
    writer.name("end")
    nullableDateAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters for the prefix, 17 for the name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PurchaseTimeFrame").append(')') }
}
