/*
 * Converts CurrentInfo to and from JSON with Moshi. Reading walks the object once and collects
 * fields into locals. The object is built only after the closing brace, so a missing required
 * field is detected only once the whole object has been read. Writing emits all four keys in a
 * fixed order.
 */
package de.belsanex.busguide.currentinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class CurrentInfoJsonAdapter(moshi: Moshi):
    JsonAdapter<CurrentInfo>() {
  /**
   * The order of names here fixes indices 0 to 3, and the when branches in fromJson depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "category", "pubDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "pubDate")

  override fun fromJson(reader: JsonReader): CurrentInfo {
    var title: String? = null
    var description: String? = null
    var category: String? = null
    var pubDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title, description or category throws at once, while pubDate
        // accepts null.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
        3 -> pubDate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent required key throws here; an absent pubDate stays null.
    return CurrentInfo(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        pubDate = pubDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurrentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("pubDate")
    nullableDateAdapter.toJson(writer, value_.pubDate)
    writer.endObject()
  }

  /**
   * Capacity 33 equals the built text's length: 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CurrentInfo").append(')')
  }
}
