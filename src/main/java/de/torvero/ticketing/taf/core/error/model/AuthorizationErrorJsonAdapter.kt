/*
 * Reads and writes AuthorizationError as a JSON object with the keys error and error_description,
 * both nullable strings.
 */
package de.torvero.ticketing.taf.core.error.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AuthorizationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizationError>() {
    /**
     * Order matters here: selectName returns an index into this list, so 0 is error and 1 is
     * error_description.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("error","error_description")

    /**
     * One adapter serves both keys; it maps a JSON null to a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): AuthorizationError {
        var error: String? = null
        var errorDescription: String? = null

        reader.beginObject()
        // Keys may come in any order; a missing key leaves its field null, and a repeated key
        // keeps the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> errorDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthorizationError(
                error = error,
                description = errorDescription
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthorizationError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * The capacity of 40 only presizes the builder for the fixed name text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AuthorizationError").append(')')
    }
}
