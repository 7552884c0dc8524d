/*
 * Converts between GeoPointRestrictions and a JSON object with coordinate and radiusInMeter
 * fields, using a Coordinate adapter and an int adapter that Moshi resolves once, at construction.
 * fromJson collects both values in nullable locals while scanning names in any order, then builds
 * the object only if each was seen; toJson writes both fields in a fixed order.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class GeoPointRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPointRestrictions>() {
  /**
   * The order here fixes the selectName indices: 0 is coordinate, 1 is radiusInMeter, and any
   * other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coordinate",
      "radiusInMeter")

  private val coordinateAdapter: JsonAdapter<Coordinate> = moshi.adapter(Coordinate::class.java,
      emptySet(), "coordinate")

  /**
   * Int::class.java is the primitive int class, so this is Moshi's adapter for plain int values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "radiusInMeter")

  override fun fromJson(reader: JsonReader): GeoPointRestrictions {
    var coordinate: Coordinate? = null
    var radiusInMeter: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value without error.
        0 -> coordinate = coordinateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinate", "coordinate", reader)
        1 -> radiusInMeter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "radiusInMeter", "radiusInMeter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared: {"radiusInMeter": 50} alone throws missingProperty for
    // coordinate.
    return GeoPointRestrictions(
        coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader),
        radiusInMeter = radiusInMeter ?: throw Util.missingProperty("radiusInMeter",
            "radiusInMeter", reader)
    )
  }

  /**
   * Always writes coordinate first, then radiusInMeter; a null value needs nullSafe() around this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: GeoPointRestrictions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinate")
    coordinateAdapter.toJson(writer, value_.coordinate)
    writer.name("radiusInMeter")
    intAdapter.toJson(writer, value_.radiusInMeter)
    writer.endObject()
  }

  /**
   * 42 is 21 prefix characters, 20 for GeoPointRestrictions and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GeoPointRestrictions").append(')')
  }
}
