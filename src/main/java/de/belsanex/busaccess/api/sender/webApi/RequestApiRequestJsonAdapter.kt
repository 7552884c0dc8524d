/*
 * Converts RequestApiRequest to and from a JSON object with a single btMac field, and hands the
 * string value to Moshi's String adapter. Reading accepts fields in any order and skips unknown
 * names. It fails if btMac is null or absent. Writing emits exactly one btMac field.
 */
package de.belsanex.busaccess.api.sender.webApi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class RequestApiRequestJsonAdapter(moshi: Moshi): JsonAdapter<RequestApiRequest>() {
    /**
     * selectName returns index 0 for btMac and -1 for any other name, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("btMac")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "btMac")

    override fun fromJson(reader: JsonReader): RequestApiRequest {
        reader.beginObject()
        var btMac: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If btMac appears twice, the later value overwrites the earlier one.
                0 -> btMac = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("btMac", "btMac", reader)
            }
        }
        reader.endObject()
        return RequestApiRequest(
                btMac = btMac ?: throw Util.missingProperty("btMac", "btMac", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestApiRequest?) {
        // This adapter rejects null values; wrap it with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("btMac")
        stringAdapter.toJson(writer, value_.btMac)
        writer.endObject()
    }

    override fun toString(): String  = buildString(39) {
        append("GeneratedJsonAdapter(").append("RequestApiRequest").append(')') }
}
