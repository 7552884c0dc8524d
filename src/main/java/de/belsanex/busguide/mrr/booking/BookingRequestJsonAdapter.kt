/*
 * Converts BookingRequest to and from a JSON object with the keys loginkey and bikeNumber, reading
 * and writing both values through one String adapter.
 */
package de.belsanex.busguide.mrr.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "PrivatePropertyName")
class BookingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingRequest>() {

  /**
   * Indices 0 and 1 match the when branches in fromJson, and selectName returns -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginkey", "bikeNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BookingRequest").append(')') }

  override fun fromJson(reader: JsonReader): BookingRequest {
    var token: String? = null
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "loginkey", reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "bikeNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object throws only after the whole object has been read.
    return BookingRequest(
        token = token ?: throw Util.missingProperty("token", "loginkey", reader),
        number = number ?: throw Util.missingProperty("number", "bikeNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes both keys, in the fixed order loginkey, then bikeNumber.
    writer.beginObject()
    writer.name("loginkey")
    stringAdapter.toJson(writer, value_.token)
    writer.name("bikeNumber")
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
