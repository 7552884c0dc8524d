/*
 * Converts AddPaymentMethodResponse to and from a JSON object with the keys url and clientToken.
 * fromJson reads the object's names in one pass, matching each against a prepared options table,
 * and builds the response at the end. toJson always writes both keys, even when their values are
 * null. Both fields share a single nullable string adapter.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class AddPaymentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentMethodResponse>() {

  /**
   * The position of each name sets the selectName result handled in fromJson (url is 0,
   * clientToken is 1), so reordering these names means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url","clientToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String {
    return buildString(46) {
      append("GeneratedJsonAdapter(").append("AddPaymentMethodResponse").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): AddPaymentMethodResponse {
    // A key missing from the input leaves its field null, so an empty object gives a response with
    // both fields null.
    var url: String? = null
    var clientToken: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> clientToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return AddPaymentMethodResponse(
        url = url,
        clientToken = clientToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPaymentMethodResponse?) {
    // The response itself must not be null; only its fields may be.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("clientToken")
    nullableStringAdapter.toJson(writer, value_.clientToken)
    writer.endObject()
  }
}
