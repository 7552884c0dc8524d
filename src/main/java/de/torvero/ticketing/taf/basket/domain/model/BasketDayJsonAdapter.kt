/*
 * Reads and writes BasketDay as a JSON object with the single key validity, matching names through
 * a precomputed Options table and passing the value to Moshi's String adapter. Unknown keys are
 * skipped, and a null or missing validity throws.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketDayJsonAdapter(moshi: Moshi) : JsonAdapter<BasketDay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "validity")

  override fun fromJson(reader: JsonReader): BasketDay {
    reader.beginObject()
    var validity: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for validity and -1 for any other name, whose name and value are then
      // skipped.
      when (reader.selectName(options)) {
        0 -> validity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity", "validity", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key repeats, the last value wins, e.g. {"validity":"a","validity":"b"} yields b.
    return BasketDay(
        validity = validity ?: throw Util.missingProperty("validity", "validity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BasketDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validity")
    stringAdapter.toJson(writer, value_.validity)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BasketDay").append(')') }
}
