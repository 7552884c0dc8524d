/*
 * Converts Location to and from a JSON object with three number keys. It uses one Double adapter
 * from the given Moshi instance for all three. Unlike the nullable adapters beside it, it turns a
 * null value or a missing key into an exception, because every Location field is a non-null
 * double.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude",
            "radius")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter<Double>(Double::class.java, emptySet(), "longitude")

    override fun toString(): String = "GeneratedJsonAdapter(Location)"

    override fun fromJson(reader: JsonReader): Location {
        // These are nullable only so that fromJson can tell a key that never appeared from one
        // that was read. That check runs after endObject.
        var longitude: Double? = null
        var latitude: Double? = null
        var radius: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter becomes an exception naming the field, so no
                    // coordinate is ever stored as null.
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                            "longitude", reader)
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                            "latitude", reader)
                }
                2 -> {
                    radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius",
                            "radius", reader)
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here. For example, {"longitude":8.6,"latitude":49.9}
        // passes the loop but fails on radius.
        return Location(
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            radius = radius ?: throw Util.missingProperty("radius", "radius", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        // A null Location is rejected here; writing null needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("radius")
        doubleAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }
}
