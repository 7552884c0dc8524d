/*
 * Reads and writes BusTypeResponse as a JSON object with one optional "type" field, passing the
 * value to Moshi's String adapter. Reading matches names against a prebuilt options table, so
 * other fields are skipped and a missing "type" leaves null; writing always emits the field, even
 * when it is null.
 */
package de.belsanex.busguide.radar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BusTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BusTypeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BusTypeResponse {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option's index, 0 for "type", or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unmatched name and its value must be consumed so the reader stays
                    // on the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusTypeResponse(
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BusTypeResponse").append(')')
    }
}
