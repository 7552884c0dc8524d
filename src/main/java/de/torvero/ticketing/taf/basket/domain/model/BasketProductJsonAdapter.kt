/*
 * Converts a BasketProduct to and from a JSON object with the string fields "id" and "name". Keys
 * are matched by their position in options, and unknown keys are skipped. Both fields must be
 * present and non-null, or reading fails.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketProductJsonAdapter(moshi: Moshi) : JsonAdapter<BasketProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * One String adapter serves both id and name; the trailing "id" is only the field name Moshi
   * uses in lookup messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): BasketProduct {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"id":"a1","name":null} the name branch throws unexpectedNull, whereas leaving name
        // out entirely reaches missingProperty below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasketProduct(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BasketProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BasketProduct)"
}
