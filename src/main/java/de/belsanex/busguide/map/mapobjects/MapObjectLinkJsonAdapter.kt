/*
 * Reads and writes a MapObjectLink as a JSON object with the keys text, url and deepLinkUrl.
 * fromJson walks the object's names and sends each known key, by its index in options, to the
 * matching string adapter, while any other key is skipped with its value. text must be present and
 * non-null, but url and deepLinkUrl may be null or absent. toJson writes all three keys in a fixed
 * order and rejects a null link.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapObjectLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MapObjectLink>() {
  /**
   * selectName returns these indices: 0 for text, 1 for url, 2 for deepLinkUrl, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "deepLinkUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): MapObjectLink {
    var text: String? = null
    var url: String? = null
    var deepLinkUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A text that is explicitly null fails here, while a text key that is missing fails later,
        // when the constructor is called.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> deepLinkUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"text":"Info"} yields a link with text "Info" and null url and deepLinkUrl.
    return MapObjectLink(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        url = url,
        deepLinkUrl = deepLinkUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: MapObjectLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("deepLinkUrl")
    nullableStringAdapter.toJson(writer, value_.deepLinkUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MapObjectLink").append(')') }
}
