/*
 * Converts AvailableBike to and from JSON with Moshi, covering number, active, state and
 * bikeTypeGroupName. options lists the keys in the order selectName reports them as indexes 0 to
 * 3, so that order must match the when branches in fromJson. The three string fields share one
 * delegate adapter and active uses a Boolean one. Reading fails on an explicit null and on a
 * missing field alike; writing emits all four fields and rejects a null value.
 */
package de.belsanex.busguide.mrr.available

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AvailableBikeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableBike>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number", "active",
      "state", "bikeTypeGroupName")

  @Suppress("ADAPTER_NOT_NULL")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  @Suppress("ADAPTER_NOT_NULL")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * Values land in nullable locals because keys may arrive in any order; a repeated key overwrites
   * the earlier value. Example: {"number":"7","active":true,"state":"free","x":1} skips x, then
   * throws missingProperty for bikeTypeGroupName after endObject.
   */
  override fun fromJson(reader: JsonReader): AvailableBike {
    reader.beginObject()
    var number: String? = null
    var active: Boolean? = null
    var state: String? = null
    var bikeTypeGroupName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        1 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        3 -> bikeTypeGroupName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bikeTypeGroupName", "bikeTypeGroupName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailableBike(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        bikeTypeGroupName = bikeTypeGroupName ?: throw Util.missingProperty("bikeTypeGroupName",
            "bikeTypeGroupName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailableBike?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order independent of how they were read.
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("bikeTypeGroupName")
    stringAdapter.toJson(writer, value_.bikeTypeGroupName)
    writer.endObject()
  }

  /**
   * The capacity 35 equals the exact length of the built string, 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AvailableBike").append(')')
  }
}
