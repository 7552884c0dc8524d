/*
 * Reads and writes the availability JSON object with Moshi, passing the integer itself to Moshi's
 * Int adapter. fromJson walks the object's names with the prebuilt options, keeps only
 * "availability", skips the rest, and fails if that field never appeared. toJson writes that
 * single field back.
 */
package de.belsanex.busguide.map.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AvailabilityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailabilityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availability")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "availability")

  override fun fromJson(reader: JsonReader): AvailabilityResponse {
    var availability: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "availability" and -1 for any other name; with duplicate
      // "availability" keys the last one wins.
      when (reader.selectName(options)) {
        // A JSON null for the field is rejected here rather than reaching the non-null
        // constructor.
        0 -> availability = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "availability", "availability", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailabilityResponse(
        availability = availability ?: throw Util.missingProperty("availability", "availability",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    intAdapter.toJson(writer, value_.availability)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AvailabilityResponse").append(')')
    }
}
