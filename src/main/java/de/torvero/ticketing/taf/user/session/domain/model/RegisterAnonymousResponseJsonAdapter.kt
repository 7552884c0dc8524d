/*
 * Reads and writes RegisterAnonymousResponse as a JSON object whose key emailAddress matches the
 * property name. Members are scanned with selectName, unknown ones are skipped along with their
 * values, and the response is built only once the object has ended.
 */
package de.torvero.ticketing.taf.user.session.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterAnonymousResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterAnonymousResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  override fun fromJson(reader: JsonReader): RegisterAnonymousResponse {
    var emailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
            "emailAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterAnonymousResponse(
        emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress",
            reader)
    )
  }

  /**
   * A null response is refused with NullPointerException; wrapping this adapter in nullSafe writes
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterAnonymousResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.endObject()
  }

  /**
   * The initial capacity 47 is the 21-character prefix, the 25-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("RegisterAnonymousResponse").append(')') }
}
