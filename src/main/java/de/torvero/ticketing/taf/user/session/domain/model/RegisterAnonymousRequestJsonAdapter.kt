/*
 * Reads and writes RegisterAnonymousRequest as a JSON object with a single password key. fromJson
 * loops over the members, keeps the password, skips any other key together with its value, and
 * builds the request after the object closes; toJson writes the one key back.
 */
package de.torvero.ticketing.taf.user.session.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterAnonymousRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterAnonymousRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun fromJson(reader: JsonReader): RegisterAnonymousRequest {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for password throws at once rather than being treated as absent.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterAnonymousRequest(
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterAnonymousRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 for the prefix, 24 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("RegisterAnonymousRequest").append(')') }
}
