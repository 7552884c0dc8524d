/*
 * Converts a ProductResponse to and from a JSON object with two required list fields. Keys are
 * matched through a prepared options table, and each list is passed to a Moshi list adapter that
 * is built once in the constructor. Unknown keys are skipped. Reading fails on a missing or null
 * field, and writing refuses a null response.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is productsDirektkauf and 1
   * is ticketCodesWhitelist.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productsDirektkauf", "ticketCodesWhitelist")

  private val listOfProductAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "productsDirektkauf")

  private val listOfTicketCodeAdapter: JsonAdapter<List<TicketCode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketCode::class.java), emptySet(),
      "ticketCodesWhitelist")

  override fun fromJson(reader: JsonReader): ProductResponse {
    reader.beginObject()
    var productsDirektkauf: List<Product>? = null
    var ticketCodesWhitelist: List<TicketCode>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of leaving the field unset.
        0 -> productsDirektkauf = listOfProductAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productsDirektkauf", "productsDirektkauf", reader)
        1 -> ticketCodesWhitelist = listOfTicketCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ticketCodesWhitelist", "ticketCodesWhitelist", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value as the next token, so skipValue must follow it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local as null, which becomes a missing-property error;
    // for example, {"productsDirektkauf":[]} fails on ticketCodesWhitelist.
    return ProductResponse(
        productsDirektkauf = productsDirektkauf ?: throw
            Util.missingProperty("productsDirektkauf", "productsDirektkauf", reader),
        ticketCodesWhitelist = ticketCodesWhitelist ?: throw
            Util.missingProperty("ticketCodesWhitelist", "ticketCodesWhitelist", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, with productsDirektkauf first.
    writer.beginObject()
    writer.name("productsDirektkauf")
    listOfProductAdapter.toJson(writer, value_.productsDirektkauf)
    writer.name("ticketCodesWhitelist")
    listOfTicketCodeAdapter.toJson(writer, value_.ticketCodesWhitelist)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductResponse").append(')') }
}
