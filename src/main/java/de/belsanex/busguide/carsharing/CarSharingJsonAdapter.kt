package de.belsanex.busguide.carsharing

import d.l.a.JsonAdapter
import d.l.a.JsonReader
import d.l.a.JsonWriter
import d.l.a.Moshi
import d.l.a.a0.Util

/**
 * Reads and writes CarSharing as a JSON object; imageName may be null or absent, every other field
 * must be present and non-null.
 */
internal class CarSharingJsonAdapter(moshi: Moshi) : JsonAdapter<CarSharing>() {
    private val options = JsonReader.Options.of("id", "name",
        "imageName", "latitude", "longitude", "distance", "html")
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "imageName")
    private val doubleAdapter = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): CarSharing {
        reader.f()
        var id: String? = null
        var name: String? = null
        var imageName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distance: Double? = null
        var html: String? = null
        // Fields may arrive in any order; the index returned for a name matches its position in
        // options.
        while (reader.r()) {
            when (reader.r0(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once, naming the field,
                    // rather than waiting for the missing-property check.
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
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
                    // Unknown keys are skipped together with their value so extra server fields do
                    // not break parsing.
                    reader.F0()
                    reader.G0()
                }
            }
        }

        reader.l()
        // A required key that never appeared throws here, e.g. an object without "html" fails even
        // if all else is valid.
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

    /**
     * A null value is rejected; nullable CarSharing needs the adapter wrapped by nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CarSharing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.D("id")
        stringAdapter.toJson(writer, value.id)
        writer.D("name")
        stringAdapter.toJson(writer, value.name)
        writer.D("imageName")
        nullableStringAdapter.toJson(writer, value.imageName)
        writer.D("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.D("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.D("distance")
        doubleAdapter.toJson(writer, value.distance)
        writer.D("html")
        stringAdapter.toJson(writer, value.html)
        writer.q()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CarSharing").append(')')
    }
}
