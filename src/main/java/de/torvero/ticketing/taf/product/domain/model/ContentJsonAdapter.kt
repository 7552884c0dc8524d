/*
 * Reads and writes Content as a JSON object with the keys content and contentType. The type field
 * is handed to the ContentType adapter that Moshi supplies, so its JSON form depends on that
 * adapter. Unknown keys are skipped, and a duplicate key keeps its last value. Both fields are
 * required.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * Index 0 is content and index 1 is contentType, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "contentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java, emptySet(), "contentType")

    override fun fromJson(reader: JsonReader): Content? {
        var content: String? = null
        var contentType: ContentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, naming the field, before the object has
                // been fully read.
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after endObject, so a missing field is reported
        // only once the whole object has been read.
        return Content(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader)
        )
    }

    /**
     * Both fields are non-null, so toJson always writes both keys.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("contentType")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }
}
