/*
 * Reads and writes CancelResponse as a JSON object with one required key, success. Unknown keys
 * are skipped on read, and toJson always emits exactly that one key.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CancelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "success")

    override fun toString(): String = "GeneratedJsonAdapter(CancelResponse)"

    /**
     * success must be present and non-null: {"success": null} is rejected while the value is read,
     * {} is rejected after endObject, and neither case falls back to false.
     */
    override fun fromJson(reader: JsonReader): CancelResponse {
        reader.beginObject()
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
            }
        }
        reader.endObject()
        return CancelResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    /**
     * A null response throws instead of producing JSON null; wrap this adapter with nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: CancelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
