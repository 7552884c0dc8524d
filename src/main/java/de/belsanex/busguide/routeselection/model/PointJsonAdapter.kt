/*
 * Reads and writes Point as a JSON object whose keys lat and lon are both required non-null
 * numbers; other keys are skipped on reading. fromJson gathers each key into a nullable local and
 * builds the Point once the object is closed, while toJson writes lat then lon.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "lat")

  override fun fromJson(reader: JsonReader): Point {
    reader.beginObject()
    var lat: Double? = null
    var lon: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key repeats, the last value wins.
          lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        }
        1 -> {
          lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        }
      }
    }
    reader.endObject()
    // A JSON null throws as soon as it is read, but a key that is absent altogether throws only
    // here, after the object has been consumed.
    return Point(
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader)
    )
  }

  /**
   * A null Point throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  /**
   * 27 is the exact result length: 21 characters for the prefix, 5 for Point and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Point").append(')') }
}
