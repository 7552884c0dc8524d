/*
 * Reads and writes StatusInfo as a JSON object with the keys orderStatus and text, using an
 * OrderStatus adapter and a String adapter taken from Moshi. Both fields are required. Parsing
 * collects them in nullable locals and builds StatusInfo once the object closes, and writing
 * always emits both keys.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StatusInfo>() {
  /**
   * selectName yields 0 for orderStatus and 1 for text, which is what the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderStatus", "text")
  private val orderStatusAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "status")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): StatusInfo {
    var status: OrderStatus? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than the two known ones are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        // A present but null value fails at once with unexpectedNull, while a missing key fails
        // after endObject with missingProperty.
        0 -> status = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "orderStatus", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
      }
    }
    reader.endObject()
    return StatusInfo(
        status = status ?: throw Util.missingProperty("status", "orderStatus", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatusInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderStatus")
    orderStatusAdapter.toJson(writer, value_.status)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 22 covers the fixed text around the class name: "GeneratedJsonAdapter(" plus ")".
   */
  override fun toString(): String = buildString(22 + "StatusInfo".length) {
      append("GeneratedJsonAdapter(").append("StatusInfo").append(')') }
}
