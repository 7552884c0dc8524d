/*
 * Moshi adapter that reads and writes A2bRequest as a JSON object with the single string field
 * "points". Reading matches each key against a prebuilt options table, skips unknown keys, and
 * fails on a null or missing points value. Writing refuses a null request instead of emitting JSON
 * null.
 */
package de.belsanex.busguide.routeselection.a2b

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class A2bRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<A2bRequest>() {
    /**
     * selectName returns index 0 for "points" from this table and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "points")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("A2bRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): A2bRequest {
        var points: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for points throws here at once, rather than leaving
                    // the field unset.
                    points = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                        "points", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated points key keeps its last value; an object without the key throws
        // missingProperty.
        return A2bRequest(
            points = points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: A2bRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        stringAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
