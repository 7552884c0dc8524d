/*
 * Converts between a JSON object with latitude and longitude keys and a Location, using Moshi.
 * Both coordinates go through one Double adapter. Reading accepts the keys in any order, drops
 * unknown ones, and fails if either coordinate is null or absent. Writing always emits latitude,
 * then longitude.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude"
    )

    /**
     * Shared by both coordinates, although it was looked up under the latitude name.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): Location {
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is latitude and 1 is longitude, following the options order.
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    // selectName leaves an unmatched name pending, so skipName must come before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after the whole object has been read; an object holding only longitude fails
        // here and names latitude.
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }

        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }

        return Location(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        // A null value throws; callers that want a JSON null must use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 30) {
            // GeneratedJsonAdapter(Location) is 30 characters, matching the capacity.
            append("GeneratedJsonAdapter(").append("Location").append(')')
        }
}
