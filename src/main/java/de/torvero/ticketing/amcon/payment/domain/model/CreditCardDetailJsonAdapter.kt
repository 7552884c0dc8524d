/*
 * Reads and writes CreditCardDetail as a JSON object with the keys type, holder, expiry and
 * number. fromJson stores each value in a nullable local while it scans the names. It builds the
 * result only after the whole object is consumed, so the order of keys in the input does not
 * matter. An explicit JSON null for any key fails at once, and a key that is missing entirely
 * fails when the object is built. toJson writes all four keys in a fixed order.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CreditCardDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardDetail>() {

  /**
   * Positions 0 to 3 here match the when branches in fromJson, so the names and the branches must
   * be changed together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type","holder","expiry","number")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "holder")

  override fun toString(): String {
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("CreditCardDetail").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): CreditCardDetail {
    // A null local means the key has not been seen yet, which is different from the non-null
    // fields of the result.
    var type: Int? = null
    var holder: String? = null
    var expiry: String? = null
    var number: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"type": null} throws here, before any later key is read.
        0 -> type = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> holder = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("holder", "holder", reader)
        2 -> expiry = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiry", "expiry", reader)
        3 -> number = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("number", "number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets parsing continue past unknown keys,
          // including ones that hold nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":1,"holder":"a","expiry":"b"} reaches this point with number still null,
    // so it throws a missing-property error.
    return CreditCardDetail(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        holder = holder ?: throw Util.missingProperty("holder", "holder", reader),
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCardDetail?) {
    // The detail object itself must not be null, because every one of its fields is non-null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("holder")
    stringAdapter.toJson(writer, value_.holder)
    writer.name("expiry")
    stringAdapter.toJson(writer, value_.expiry)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
