/*
 * Converts ErrorBody to and from JSON by hand with Moshi's streaming reader and writer. A single
 * options table drives fromJson, which maps each recognised key to one of the delegate adapters
 * built from the Moshi instance in the constructor. Reading requires message and leaves the other
 * four fields null when absent. Writing always emits all five names in a fixed order.
 */
package de.torvero.ticketing.heag.core.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ErrorBodyJsonAdapter reads and writes the ErrorBody
 */
class ErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBody>() {

    /**
     * selectName returns the index into this list, so the 0 to 4 branches in fromJson rely on this
     * exact order, and reordering the names would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("message", "error", "errorCode", "thirdPartyError", "thirdPartyErrorMessage")

    /**
     * A String adapter obtained this way yields null for a JSON null, so the non-null type alone
     * does not stop a null message, which is why fromJson checks it explicitly.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "message"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "error"
    )


    /**
     * javaObjectType gives the boxed Integer type, so a JSON null maps to a null Int instead of
     * failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "errorCode"
    )

    /**
     * Unknown keys are skipped together with their values, and a repeated key overwrites the
     * earlier value. For example, {"message":"x","extra":1} yields ErrorBody(message = "x") with
     * the other four fields null.
     */
    override fun fromJson(reader: JsonReader): ErrorBody? {
        var message: String? = null
        var error: String? = null
        var errorCode: Int? = null
        var thirdPartyError: String? = null
        var thirdPartyErrorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        // Fails immediately on an explicit "message": null rather than waiting for
                        // the end of the object.
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                1 -> {
                    error = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    thirdPartyError = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    thirdPartyErrorMessage = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared, so a missing message is reported separately from a
        // null one.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        return ErrorBody(
                message = message,
                error = error,
                errorCode = errorCode,
                thirdPartyError = thirdPartyError,
                thirdPartyErrorMessage = thirdPartyErrorMessage
        )
    }

    /**
     * Null fields still go through the nullable adapters, so whether they appear in the output
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("errorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("thirdPartyError")
        nullableStringAdapter.toJson(writer, value_.thirdPartyError)
        writer.name("thirdPartyErrorMessage")
        nullableStringAdapter.toJson(writer, value_.thirdPartyErrorMessage)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is exactly the length of "GeneratedJsonAdapter(ErrorBody)", so the builder never
        // needs to grow.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("ErrorBody").append(')')
        return sb.toString()
    }
}
