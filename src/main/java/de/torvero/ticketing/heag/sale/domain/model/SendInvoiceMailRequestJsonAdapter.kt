/*
 * Maps SendInvoiceMailRequest to and from a JSON object with one required orderId key. fromJson
 * reads the number through Moshi's long delegate, ignores unknown keys, and throws if orderId is
 * null or absent; toJson writes it back as a number.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SendInvoiceMailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendInvoiceMailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  /**
   * Primitive long delegate: a non-integral or out-of-range number such as 12.5 fails while
   * reading.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orderId")

  override fun fromJson(reader: JsonReader): SendInvoiceMailRequest = with(reader) {
    beginObject()
    var orderId: Long? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          orderId = longAdapter.fromJson(reader) ?: throw unexpectedNull("orderId", "orderId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: {"orderId":42,"x":1} yields orderId 42 with x skipped, while {} throws
    // missingProperty.
    return@with SendInvoiceMailRequest(
        orderId = orderId ?: throw missingProperty("orderId", "orderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendInvoiceMailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    longAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SendInvoiceMailRequest").append(')')
  }
}
