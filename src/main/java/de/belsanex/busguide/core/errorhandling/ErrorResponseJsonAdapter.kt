/*
 * Converts JSON to and from ErrorResponse field by field, using one shared Int adapter and one
 * nullable String adapter. fromJson gathers each known key into a nullable local, skips keys it
 * does not know, and builds the object only after endObject. Because of this, key order does not
 * matter, and a missing required int is reported once the whole object has been read. toJson
 * always writes all four keys in a fixed order.
 */
package de.belsanex.busguide.core.errorhandling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ErrorResponse].
 */
class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    /**
     * The order of these names sets the index that selectName returns, which must match the when
     * branches 0 to 3. Reordering the names would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of("errorCode", "exception", "message", "clientHttpStatus")
    /**
     * A single Int adapter serves both errorCode and clientHttpStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")
    /**
     * Shared by the exception and message fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "exception")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"

    override fun fromJson(reader: JsonReader): ErrorResponse {
        // Locals start as null so that an absent key can be told apart from one that was read. If
        // a key repeats in the body, the later value overwrites the earlier one.
        var errorCode: Int? = null
        var exception: String? = null
        var message: String? = null
        var clientHttpStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // An explicit JSON null fails here with unexpectedNull. An absent key fails later, at
            // construction, with missingProperty.
            0 -> errorCode = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
            1 -> exception = nullableStringAdapter.fromJson(reader)
            2 -> message = nullableStringAdapter.fromJson(reader)
            3 -> clientHttpStatus = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("clientHttpStatus", "clientHttpStatus", reader)
            -1 -> {
                // Unknown keys have both their name and their value skipped so that the reader
                // stays positioned at the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"errorCode":0,"clientHttpStatus":500,"extra":1} yields ErrorResponse(0,
        // null, null, 500).
        return ErrorResponse(
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
            exception = exception,
            message = message,
            clientHttpStatus = clientHttpStatus ?: throw Util.missingProperty("clientHttpStatus", "clientHttpStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, including exception and message when they are null.
        writer.beginObject()
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("exception")
        nullableStringAdapter.toJson(writer, value_.exception)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("clientHttpStatus")
        intAdapter.toJson(writer, value_.clientHttpStatus)
        writer.endObject()
    }
}
