/*
 * Reads and writes GetOrdersRequest as a JSON object with from and until keys, both required.
 * fromJson collects each date through one shared Date delegate, skips unknown keys, and fails if
 * either key is missing or null; toJson writes both in that order.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class GetOrdersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrdersRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "until")

  /**
   * One delegate serves both fields; how a Date looks in JSON depends on the adapter the given
   * Moshi instance returns.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "from")

  override fun fromJson(reader: JsonReader): GetOrdersRequest = with(reader) {
    beginObject()
    var from: Date? = null
    var until: Date? = null
    while (hasNext()) {
      // An unmatched name returns -1, so unknown keys are consumed instead of failing.
      when (selectName(options)) {
        0 -> {
          from = dateAdapter.fromJson(reader) ?: throw unexpectedNull("from", "from", reader)
        }
        1 -> {
          until = dateAdapter.fromJson(reader) ?: throw unexpectedNull("until", "until", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Both keys must appear: an object holding only from throws missingProperty for until.
    return@with GetOrdersRequest(
        from = from ?: throw missingProperty("from", "from", reader),
        until = until ?: throw missingProperty("until", "until", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetOrdersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    dateAdapter.toJson(writer, value_.from)
    writer.name("until")
    // until is written after from regardless of the order the fields were read in.
    dateAdapter.toJson(writer, value_.until)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetOrdersRequest").append(')')
  }
}
