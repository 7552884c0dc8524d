/*
 * Reads and writes DiscountRequest as a JSON object whose two required string fields share one
 * string adapter. fromJson gathers the values into nullable locals, skipping unknown keys, and
 * then calls the constructor; toJson writes both fields in a fixed order.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscountRequest>() {
  /**
   * Indices 0 and 1 map to the when branches in fromJson, so reordering the names means reordering
   * the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "discountCode")

  /**
   * Shared by both fields; the "orderId" label only affects error reports.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DiscountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DiscountRequest {
      var orderId: String? = null
      var discountCode: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  orderId = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("orderId", "orderId", reader)
              }
              1 -> {
                  // An explicit null fails here with unexpectedNull, while a key that never
                  // appears fails at construction with missingProperty, since neither field has a
                  // default.
                  discountCode = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("discountCode", "discountCode", reader)
              }
          }
      }
      reader.endObject()
      return DiscountRequest(
          orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          discountCode = discountCode ?: throw Util.missingProperty("discountCode", "discountCode",
              reader)
      )
  }

  /**
   * Writing null throws NullPointerException; wrapping the adapter with nullSafe() allows it.
   */
  override fun toJson(writer: JsonWriter, value_: DiscountRequest?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("orderId")
      stringAdapter.toJson(writer, value_.orderId)
      writer.name("discountCode")
      stringAdapter.toJson(writer, value_.discountCode)
      writer.endObject()
  }
}
