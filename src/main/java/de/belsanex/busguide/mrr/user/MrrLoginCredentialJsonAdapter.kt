/*
 * Reads and writes MrrLoginCredential as a JSON object with the keys mobile and pin, both required
 * non-null strings. fromJson collects each value into a local, skips unknown keys, and builds the
 * credential only after the closing brace. toJson always writes both keys, mobile first.
 */
package de.belsanex.busguide.mrr.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MrrLoginCredentialJsonAdapter(moshi: Moshi) : JsonAdapter<MrrLoginCredential>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "mobile")

  /**
   * Capacity 40 matches the built text: 21 characters before the class name, 18 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MrrLoginCredential").append(')')
  }

  override fun fromJson(reader: JsonReader): MrrLoginCredential {
    var mobile: String? = null
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
            reader)
        1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key needs both its name and its value skipped; skipping only the name would
          // leave the reader on that value instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MrrLoginCredential(
        mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        pin ?: throw Util.missingProperty("pin", "pin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MrrLoginCredential?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }
}
