package de.belsanex.busaccess.api.scanner.checklines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter to transform the JSON response into a data object.
 */
class CheckLineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckLineResponse>() {

    /**
     * Names of the response JSON keys.
     */
    private val options = JsonReader.Options.of("success")

    /**
     * Boolean type JSON adapter to parse the "success" property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CheckLineResponse").append(')')
    }

    /**
     * Takes the raw JSON response and populates the [CheckLineResponse] attributes.
     *
     * @param reader the raw JSON response body
     * @return the parsed [CheckLineResponse]
     */
    override fun fromJson(reader: JsonReader): CheckLineResponse {
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of names in options; -1 means the key is not listed.
            when (reader.selectName(options)) {
                // An explicit JSON null for "success" is rejected immediately instead of being
                // treated as absent.
                0 -> success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next read would see the value where a
                    // name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing "success" key fails here rather than defaulting to false, so a response
        // without it is rejected.
        return CheckLineResponse(
                success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckLineResponse?) {
        // A null value is rejected here; nullable values must go through a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
