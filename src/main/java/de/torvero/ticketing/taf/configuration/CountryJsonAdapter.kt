/*
 * Reads and writes Country as one JSON object through Moshi's streaming API. Keys are matched
 * against a fixed options table, and every value goes through a single shared String adapter.
 * fromJson collects three nullable locals and builds Country only after the object closes, so key
 * order in the input does not matter.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "telephoneAreaCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): Country {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var code: String? = null
    while (reader.hasNext()) {
      // selectName returns the index into options (0 id, 1 name, 2 telephoneAreaCode) or -1 for
      // any other key, which is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
              "telephoneAreaCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here with missingProperty, while
    // an explicit JSON null has already failed above with unexpectedNull.
    return Country(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "telephoneAreaCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Country?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("telephoneAreaCode")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"Country"})"
}
