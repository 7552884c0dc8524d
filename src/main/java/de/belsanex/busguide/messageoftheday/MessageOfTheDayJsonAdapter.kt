/*
 * Reads and writes MessageOfTheDay as a JSON object with one required string field, "url", and
 * leaves string conversion to Moshi's String adapter. Reading ignores unknown keys and throws when
 * "url" is null or missing. Writing refuses a null value.
 */
package de.belsanex.busguide.messageoftheday

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageOfTheDayJsonAdapter constructor(moshi: Moshi) : JsonAdapter<MessageOfTheDay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(MessageOfTheDay)"

  override fun fromJson(reader: JsonReader): MessageOfTheDay {
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "url" and -1 for any other key. If "url" appears more than once,
      // the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for url fails at this point, not later.
          url = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageOfTheDay(
            url = url ?: throw Util.missingProperty(
            "url",
            "url",
            reader
    )
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageOfTheDay?): Unit {
    // Callers that need nullable values must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
