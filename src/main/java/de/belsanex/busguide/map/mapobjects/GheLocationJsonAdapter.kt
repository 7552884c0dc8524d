/*
 * Converts GheLocation objects to and from JSON objects with the keys name, strasse, plz, ort and
 * events, using Moshi. While reading, fromJson collects each known field into a local variable,
 * skips keys it does not know, and builds the GheLocation only after the object has been fully
 * consumed. While writing, toJson emits all five keys in a fixed order. The name and events fields
 * are required; the three address fields may be null.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GheLocationJsonAdapter(moshi: Moshi) : JsonAdapter<GheLocation>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches 0
     * to 4 depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "strasse", "plz", "ort", "events")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "strasse")
    private val listOfGheEventAdapter: JsonAdapter<List<GheEvent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GheEvent::class.java
            ), emptySet(), "events"
        )

    override fun fromJson(reader: JsonReader): GheLocation {
        var name: String? = null
        var strasse: String? = null
        var plz: String? = null
        var ort: String? = null
        var events: List<GheEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for name fails here, while a missing name key fails later
                // with missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> strasse = nullableStringAdapter.fromJson(reader)
                2 -> plz = nullableStringAdapter.fromJson(reader)
                3 -> ort = nullableStringAdapter.fromJson(reader)
                4 -> events = listOfGheEventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so both the
                    // name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing strasse, plz or ort stays null, but a missing name or events key throws
        // instead of building a partial location.
        return GheLocation(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            strasse = strasse,
            plz = plz,
            ort = ort,
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    /**
     * A null value is rejected rather than written, so callers that need null support must wrap
     * this adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GheLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("strasse")
        nullableStringAdapter.toJson(writer, value_.strasse)
        writer.name("plz")
        nullableStringAdapter.toJson(writer, value_.plz)
        writer.name("ort")
        nullableStringAdapter.toJson(writer, value_.ort)
        writer.name("events")
        listOfGheEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    /**
     * The capacity of 33 matches the length of the fixed text built here, so the builder never has
     * to grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GheLocation").append(')')
    }
}
