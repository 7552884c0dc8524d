/*
 * Reads and writes DebitCardDetail as a JSON object with the keys holder, iban, bic and bank.
 * fromJson collects each value into a nullable local while it walks the names. It creates the
 * object only after endObject, so keys may arrive in any order. A JSON null value throws
 * immediately, while a key missing from the input throws during construction. toJson always emits
 * all four keys in the same order.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class DebitCardDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DebitCardDetail>() {

  /**
   * Positions 0 to 3 in this table are the indexes that the when branches in fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("holder","iban","bic","bank")
  /**
   * One adapter serves all four fields, since each of them is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "holder")
  override fun toString(): String {
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("DebitCardDetail").append(')')
    }
  }
  override fun fromJson(reader: JsonReader): DebitCardDetail {
    var holder: String? = null
    var iban: String? = null
    var bic: String? = null
    var bank: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"holder": null} throws here, before any later key is read.
        0 -> holder = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("holder", "holder", reader)
        1 -> iban = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("iban", "iban", reader)
        2 -> bic = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bic", "bic", reader)
        3 -> bank = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bank", "bank", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, name and value together, so extra fields in the input
          // are ignored.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // For example, an object lacking bic gets this far with bic still null and throws a
    // missing-property error.
    return DebitCardDetail(
        holder = holder ?: throw Util.missingProperty("holder", "holder", reader),
        iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
        bic = bic ?: throw Util.missingProperty("bic", "bic", reader),
        bank = bank ?: throw Util.missingProperty("bank", "bank", reader)
    )
  }
  override fun toJson(writer: JsonWriter, value_: DebitCardDetail?) {
    // A null detail object is refused outright, because it cannot be written as an object of
    // non-null fields.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("holder")
    stringAdapter.toJson(writer, value_.holder)
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("bic")
    stringAdapter.toJson(writer, value_.bic)
    writer.name("bank")
    stringAdapter.toJson(writer, value_.bank)
    writer.endObject()
  }
}
