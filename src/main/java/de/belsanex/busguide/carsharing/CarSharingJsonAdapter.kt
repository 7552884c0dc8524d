/*
 * Converts CarSharing objects to and from JSON objects with Moshi. Reading matches each key
 * against a fixed options list and keeps each value in a nullable local. The object is built only
 * after the whole JSON object is consumed, so key order does not matter. Every field except
 * imageName must be present and non-null. Writing emits all seven keys in a fixed order through
 * the same delegate adapters.
 */
package de.belsanex.busguide.carsharing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarSharingJsonAdapter(moshi: Moshi) : JsonAdapter<CarSharing>() {
    /**
     * The order here fixes the indices that selectName returns and that the when branches below
     * rely on; reordering the list means renumbering the branches.
     */
    private val options = JsonReader.Options.of("id", "name",
        "imageName", "latitude", "longitude", "distance", "html")
    /**
     * Delegate adapters come from the Moshi instance, so registered String or Double adapters
     * apply; the last argument is the field name used in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageName")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): CarSharing {
        reader.beginObject()
        // Locals start null so that a missing key can be told apart from a present one when the
        // object is built.
        var id: String? = null
        var name: String? = null
        var imageName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distance: Double? = null
        var html: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped; if a known key
            // appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, naming the field and the reader path.
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // imageName alone accepts null or absence, leaving the local null in both
                    // cases.
                    imageName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    latitude = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                4 -> {
                    longitude = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                5 -> {
                    distance = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("distance", "distance", reader)
                }
                6 -> {
                    html = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("html", "html", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required fields still null here were never present, so missingProperty is thrown. For
        // example, an object with only id and name fails on latitude, the first missing required
        // field in this order.
        return CarSharing(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageName = imageName,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            html = html ?: throw Util.missingProperty("html", "html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarSharing?) {
        // A null value is rejected; callers that need nullable values must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("imageName")
        // imageName may be null here; the nullable delegate handles that case.
        nullableStringAdapter.toJson(writer, value.imageName)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("distance")
        doubleAdapter.toJson(writer, value.distance)
        writer.name("html")
        stringAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CarSharing").append(')')
    }
}
