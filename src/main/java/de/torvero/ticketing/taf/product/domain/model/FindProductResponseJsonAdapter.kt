/*
 * Converts between FindProductResponse and a JSON object holding one products array, handing each
 * element to the Product adapter that Moshi resolves at construction. Reading scans the object's
 * names once, keeps products and skips everything else; writing always emits that single field.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class FindProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FindProductResponse>() {
  /**
   * selectName returns 0 for products and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val listOfProductAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  override fun fromJson(reader: JsonReader): FindProductResponse {
    var products: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A literal null throws here; if products appears twice, the last value wins.
          products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws, so {} is rejected while {"products": []} gives an empty list.
    return FindProductResponse(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FindProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    listOfProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 for the prefix, 19 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FindProductResponse").append(')')
  }
}
