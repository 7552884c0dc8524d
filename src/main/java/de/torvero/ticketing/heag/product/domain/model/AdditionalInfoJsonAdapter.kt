/*
 * Reads and writes AdditionalInfo as a JSON object, mapping the three wire keys to its properties
 * through one shared nullable-string adapter. fromJson starts each field at null, fills it
 * whenever its key appears in any order, and builds the object after endObject. toJson hands all
 * three fields to that adapter in fixed key order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalInfo>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdditionalInfo").append(')')
  }

  /**
   * selectName returns the position in this list, so the order must match the when branches 0, 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ViaText",
      "TZNameStart",
      "TZNameDest")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "viaText")

  public override fun fromJson(reader: JsonReader): AdditionalInfo {
    var viaText: String? = null
    var nameStart: String? = null
    var nameDest: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key that is absent leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> viaText = nullableStringAdapter.fromJson(reader)
        1 -> nameStart = nullableStringAdapter.fromJson(reader)
        2 -> nameDest = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionalInfo(
        viaText = viaText,
        nameStart = nameStart,
        nameDest = nameDest
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdditionalInfo?) {
    if (value_ == null) {
      // Only the object itself must be non-null; its null fields are passed on to
      // nullableStringAdapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ViaText")
    nullableStringAdapter.toJson(writer, value_.viaText)
    writer.name("TZNameStart")
    nullableStringAdapter.toJson(writer, value_.nameStart)
    writer.name("TZNameDest")
    nullableStringAdapter.toJson(writer, value_.nameDest)
    writer.endObject()
  }
}
