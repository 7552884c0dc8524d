/*
 * Converts OpenLockRequest to and from JSON, mapping loginkey, rentalNumber and bikeNumber to
 * token, number and bikeNumber. Reading matches each name against a prebuilt options table and
 * needs all three as non-null strings. Names it does not know are skipped. Writing emits the three
 * fields in one fixed order.
 */
package de.belsanex.busguide.mrr.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenLockRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OpenLockRequest>() {
  /**
   * The order here must match the branches in fromJson: 0 is loginkey, 1 is rentalNumber and 2 is
   * bikeNumber.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("loginkey", "rentalNumber", "bikeNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader): OpenLockRequest {
    reader.beginObject()
    var token: String? = null
    var number: String? = null
    var bikeNumber: String? = null
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of being stored, so a null never reaches
        // the constructor.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "loginkey",
            reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "rentalNumber", reader)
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
    // Each field missing from the object throws missingProperty here, after the whole object has
    // been read. If a name appears twice, its last value wins.
    return OpenLockRequest(
        token = token ?: throw Util.missingProperty("token", "loginkey", reader),
        number = number ?: throw Util.missingProperty("number", "rentalNumber", reader),
        bikeNumber = bikeNumber ?: throw Util.missingProperty("bikeNumber", "bikeNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenLockRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginkey")
    stringAdapter.toJson(writer, value_.token)
    writer.name("rentalNumber")
    stringAdapter.toJson(writer, value_.number)
    writer.name("bikeNumber")
    stringAdapter.toJson(writer, value_.bikeNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OpenLockRequest").append(')') }
}
