/*
 * Converts GheInfo to and from a JSON object with string fields title and url. Reading matches
 * each name against a prebuilt options table and sends values to one shared String adapter. It
 * skips unknown keys and throws on a null or missing field. Writing emits both fields in a fixed
 * order.
 */
package de.belsanex.busguide.ghe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GheInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GheInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): GheInfo {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for title, 1 for url), or -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, which raises missingProperty; a repeated
    // key keeps its last value.
    return GheInfo(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GheInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * The capacity of 29 fits exactly: "GeneratedJsonAdapter(" is 21 characters, "GheInfo" is 7 and
   * ")" is 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("GheInfo").append(')')
  }
}
