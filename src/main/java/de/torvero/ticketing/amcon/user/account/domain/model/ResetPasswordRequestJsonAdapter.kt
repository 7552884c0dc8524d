/*
 * Reads and writes ResetPasswordRequest as a two-key JSON object through one String adapter,
 * rejecting null values and absent keys and ignoring any other keys.
 */
package de.torvero.ticketing.amcon.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ResetPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
  /**
   * selectName returns 0 for email and 1 for clientId, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "clientId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ResetPasswordRequest" + ")"

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var email: String? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws immediately instead of being treated as missing.
        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)

        1 -> clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId",
            "clientId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped with its full value, so an object with email, clientId and an
          // extra nested object still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, for example when only email was sent, missingProperty reports
    // clientId.
    return ResetPasswordRequest(
        email = email ?: throw missingProperty("email", "email", reader),
        clientId = clientId ?: throw missingProperty("clientId", "clientId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    // Writing null needs a nullSafe() wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
