/*
 * Converts Availability to and from a JSON object with the keys "name" and "available", using
 * Moshi's String and Int adapters for the values. Reading accepts the keys in any order and skips
 * unknown keys. Null values fail at the key where they occur, and missing keys fail after the
 * object is closed. Writing always emits both keys and rejects a null Availability.
 */
package de.belsanex.busguide.rentalbikes.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<Availability>() {
    /**
     * The order of the names fixes the indices returned by selectName: 0 for "name" and 1 for
     * "available".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "available")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "available")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Availability" + ")"

    override fun fromJson(reader: JsonReader): Availability {
        reader.beginObject()
        var name: String? = null
        var available: Int? = null
        // selectName returns -1 for a key not in options, so that key and its whole value are
        // skipped.
        while (reader.hasNext()) { when (reader.selectName(options)) {
            -1 -> { reader.skipName()
                    reader.skipValue()
            }
            0 -> { name = stringAdapter.fromJson(reader)
                // A JSON null fails here with the key name, because neither property is nullable.
                if (name == null) { throw Util.unexpectedNull("name", "name", reader) }
            }
            1 -> { available = intAdapter.fromJson(reader)
                if (available == null) { throw Util.unexpectedNull("available", "available", reader) }
            }
        } }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing
        // property.
        if (name == null) { throw Util.missingProperty("name", "name", reader) }
        if (available == null) { throw Util.missingProperty("available", "available", reader) }
        return Availability(name, available)
    }

    override fun toJson(writer: JsonWriter, value_: Availability?) {
        // The adapter is not null-safe itself; a null value has to go through a nullSafe wrapper.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("available")
        intAdapter.toJson(writer, value_.available)
        writer.endObject()
    }
}
