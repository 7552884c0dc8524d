/*
 * Maps MrrLoginResponse to and from a JSON object with the single key loginkey, stored as the
 * property token. fromJson ignores any other keys and fails when loginkey is null or absent;
 * toJson writes only that one key.
 */
package de.belsanex.busguide.mrr.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MrrLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MrrLoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loginkey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * Capacity 38 is the length of the result: 21 characters before the class name, 16 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MrrLoginResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MrrLoginResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "loginkey",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"loginkey":"abc","extra":1} the extra key is skipped and the result has token
    // abc.
    return MrrLoginResponse(
        token ?: throw Util.missingProperty("token", "loginkey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MrrLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginkey")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
