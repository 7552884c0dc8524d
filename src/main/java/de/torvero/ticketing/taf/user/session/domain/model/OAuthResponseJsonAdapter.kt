/*
 * Converts OAuthResponse to and from a JSON object with the keys access_token and token_type.
 * fromJson walks the object's members, matches each name against options by its index and reads
 * the value with the one String adapter that both fields share. It builds the response only after
 * the object is closed. toJson writes both keys back in that same order.
 */
package de.torvero.ticketing.taf.user.session.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OAuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OAuthResponse>() {
  /**
   * Position in this list is the index selectName returns, so 0 is access_token and 1 is
   * token_type; reordering the list breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "token_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): OAuthResponse {
    var accessToken: String? = null
    var tokenType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "token_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, and a key that appeared twice keeps its last value.
    return OAuthResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("OAuthResponse").append(')') }
}
