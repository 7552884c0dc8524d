/*
 * Converts RequestApiResponse to and from a JSON object holding one boolean status, and hands the
 * value itself to Moshi's Boolean adapter. Reading accepts any field order and skips unknown
 * names. It throws if status is null or missing. Writing emits only the status field.
 */
package de.belsanex.busaccess.api.sender.webApi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class RequestApiResponseJsonAdapter(moshi: Moshi): JsonAdapter<RequestApiResponse>() {
    /**
     * selectName maps status to index 0 and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): RequestApiResponse {
        reader.beginObject()
        var status: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If status repeats, the last value read wins.
                0 -> status = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status", reader)
            }
        }
        // A missing status is reported through missingProperty instead of defaulting to false.
        reader.endObject()
        return RequestApiResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String  = buildString(40) {
        append("GeneratedJsonAdapter(").append("RequestApiResponse").append(')') }
}
