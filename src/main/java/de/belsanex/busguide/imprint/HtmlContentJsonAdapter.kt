/*
 * Converts HtmlContent to and from JSON by hand, reading only the content key and handing the
 * string itself to Moshi's String adapter. Reading walks every name in the object, keeps the last
 * content value if the key repeats, and skips any other name together with its value. A null or
 * absent content makes reading fail, and writing always emits exactly one content field.
 */
package de.belsanex.busguide.imprint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HtmlContentJsonAdapter(moshi: Moshi) : JsonAdapter<HtmlContent>() {
    /**
     * selectName returns index 0 for content and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    override fun fromJson(reader: JsonReader): HtmlContent {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing content key throws here instead of producing an object with an empty string.
        return HtmlContent(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HtmlContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HtmlContent").append(')')
    }
}
