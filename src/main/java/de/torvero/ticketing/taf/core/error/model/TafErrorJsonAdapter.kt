/*
 * Reads and writes TafError as a JSON object with three nullable string keys: customerMessage,
 * adminMessage and errorType.
 */
package de.torvero.ticketing.taf.core.error.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TafErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TafError>() {
    /**
     * The indices 0, 1 and 2 from selectName follow this order and must match the when branches
     * below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("customerMessage",
                "adminMessage",
                "errorType")

    /**
     * One nullable string adapter serves all three keys; a JSON null gives null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "customerMessage")

    override fun fromJson(reader: JsonReader): TafError {
        var customerMessage: String? = null
        var adminMessage: String? = null
        var errorType: String? = null

        reader.beginObject()
        // Each key may be absent, which leaves it null; for example
        // {"customerMessage":"x","code":5} yields TafError("x", null, null), and code is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerMessage = nullableStringAdapter.fromJson(reader)
                1 -> adminMessage = nullableStringAdapter.fromJson(reader)
                2 -> errorType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so even an empty object {} produces a TafError; in the
        // interceptor, that means a thrown TafServerError.
        return TafError(
                customerMessage = customerMessage,
                adminMessage = adminMessage,
                errorType = errorType
        )
    }

    override fun toJson(writer: JsonWriter, value_: TafError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order in which they are read.
        writer.beginObject()
        writer.name("customerMessage")
        nullableStringAdapter.toJson(writer, value_.customerMessage)
        writer.name("adminMessage")
        nullableStringAdapter.toJson(writer, value_.adminMessage)
        writer.name("errorType")
        nullableStringAdapter.toJson(writer, value_.errorType)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TafError").append(')')
    }
}
