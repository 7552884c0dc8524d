/*
 * Reads and writes ErrorResponse as a JSON object whose only known key, error, is handed to the
 * TafError adapter.
 */
package de.torvero.ticketing.taf.core.error.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("error")

    /**
     * It is resolved from Moshi when the adapter is built, so a TafError adapter must be available
     * then; a JSON null error gives null.
     */
    private val nullableTafErrorAdapter: JsonAdapter<TafError?> =
            moshi.adapter(TafError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var error: TafError? = null

        // beginObject throws JsonDataException on a non-object such as an array, and
        // handleTafError ignores that exception.
        reader.beginObject()
        // Other keys are skipped, so {"error":null,"x":1} yields ErrorResponse(null), which the
        // interceptor treats as no error.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = nullableTafErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorResponse(
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableTafErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }
}
