/*
 * Converts a ReturnRequest to and from a JSON object whose keys loginkey, placeID and bikeNumber
 * hold the properties token, placeId and bikeNumber, all required strings. Both directions use one
 * String adapter from the Moshi instance.
 */
package de.belsanex.busguide.mrr.returnbike

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnRequest>() {
  /**
   * selectName returns an index into this list, so 0 is loginkey, 1 is placeID and 2 is
   * bikeNumber; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginkey", "placeID", "bikeNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReturnRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ReturnRequest {
    var token: String? = null
    var placeId: String? = null
    var bikeNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once; a repeated key just overwrites its
        // variable, so the last value wins.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "loginkey",
            reader)
        1 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId", "placeID",
            reader)
        2 -> bikeNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bikeNumber",
            "bikeNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only here, after the whole object is read:
    // {"loginkey":"a","placeID":"p"} throws for bikeNumber.
    return ReturnRequest(
        token ?: throw Util.missingProperty("token", "loginkey", reader),
        placeId ?: throw Util.missingProperty("placeId", "placeID", reader),
        bikeNumber ?: throw Util.missingProperty("bikeNumber", "bikeNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnRequest?) {
    if (value_ == null) {
      // Callers wanting a JSON null must wrap the adapter with nullSafe, as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginkey")
    stringAdapter.toJson(writer, value_.token)
    writer.name("placeID")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("bikeNumber")
    stringAdapter.toJson(writer, value_.bikeNumber)
    writer.endObject()
  }
}
