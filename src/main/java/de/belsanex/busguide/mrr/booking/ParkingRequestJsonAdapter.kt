/*
 * Reads and writes ParkingRequest as a two-field JSON object, with loginkey mapped to token and
 * rentalNumber to number. When reading, both fields must be present as non-null strings, and
 * unknown names are skipped. Writing emits the two names in a fixed order.
 */
package de.belsanex.busguide.mrr.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParkingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingRequest>() {
  /**
   * Position 0 maps to token and position 1 to number in fromJson's branches, so reordering these
   * names would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginkey", "rentalNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader): ParkingRequest {
    reader.beginObject()
    var token: String? = null
    var number: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws unexpectedNull instead of being stored.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "loginkey",
            reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "rentalNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field throws only here, after endObject has consumed the whole object. A repeated
    // name keeps its last value.
    return ParkingRequest(
        token = token ?: throw Util.missingProperty("token", "loginkey", reader),
        number = number ?: throw Util.missingProperty("number", "rentalNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginkey")
    stringAdapter.toJson(writer, value_.token)
    writer.name("rentalNumber")
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ParkingRequest").append(')') }
}
