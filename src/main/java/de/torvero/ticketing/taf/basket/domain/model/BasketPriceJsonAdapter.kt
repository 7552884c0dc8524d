/*
 * Converts a BasketPrice to and from a JSON object with a string "text" and a number "value",
 * accepting the keys in any order. fromJson gathers each known key into a local variable and skips
 * unknown keys together with their values. It builds the price only after the object is closed, so
 * a missing or explicitly null field raises an error instead of producing a partial object. toJson
 * writes both fields, text first and then value.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketPriceJsonAdapter(moshi: Moshi) : JsonAdapter<BasketPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): BasketPrice {
    reader.beginObject()
    var text: String? = null
    var value_: Double? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options (0 for text, 1 for value) or -1 for an
      // unknown key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasketPrice(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BasketPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BasketPrice)"
}
