/*
 * Converts between JSON objects and DeepLink values using Moshi's streaming reader and writer.
 * fromJson reads the three known keys into local variables through one shared nullable string
 * adapter, skips every other key, and then builds the DeepLink. toJson always writes all three
 * keys in a fixed order and writes null for absent values. The order of names in options must
 * match the index cases in fromJson.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class DeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLink>() {
    /**
     * Positions 0, 1 and 2 are the values selectName returns for text, url and deepLinkUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "deepLinkUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeepLink {
        var textValue: String? = null
        var urlValue: String? = null
        var deepLinkUrlValue: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed. A key
            // missing from the input leaves its variable null. A repeated key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> textValue = nullableStringAdapter.fromJson(reader)
                1 -> urlValue = nullableStringAdapter.fromJson(reader)
                2 -> deepLinkUrlValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeepLink(
                text = textValue,
                url = urlValue,
                deepLinkUrl = deepLinkUrlValue
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DeepLink?) {
        // Only non-null values are accepted here; a nullable DeepLink must be written through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("deepLinkUrl")
        nullableStringAdapter.toJson(writer, value_.deepLinkUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DeepLink").append(')')
    }
}
