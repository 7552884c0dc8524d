/*
 * Reads and writes Coordinate as a JSON object holding latitude and longitude numbers. Both keys
 * are required, unknown keys are skipped, and a null value for either key throws. One Double
 * adapter serves both fields.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinateJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Shared by latitude and longitude, since both have the same type and no qualifier
     * annotations.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): Coordinate? {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected here rather than becoming 0.0, because the boxed result
                // is checked before it is stored.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
            }
        }
        reader.endObject()
        // If either key is absent, missingProperty throws, so no Coordinate is built from partial
        // data.
        return Coordinate(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    /**
     * Writes latitude before longitude, whatever order the keys had when read.
     */
    override fun toJson(writer: JsonWriter, value_: Coordinate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Coordinate").append(')')
    }
}
