/*
 * Reads and writes MapObjectHtml as a JSON object with the keys text and html, using a Moshi
 * String adapter for each. fromJson walks the object's names once against a prebuilt options table
 * and builds the result only after the object closes, so an absent text key and an explicit null
 * text fail differently. toJson rejects a null value and writes both keys in fixed order.
 */
package de.belsanex.busguide.map.mapobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED: Moshi json adapter for [MapObjectHtml].
 */
class MapObjectHtmlJsonAdapter(moshi: Moshi) : JsonAdapter<MapObjectHtml>() {
    /**
     * The order here fixes the branch numbers in fromJson: text is 0 and html is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "html")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "html")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("MapObjectHtml")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MapObjectHtml {
        var text: String? = null
        var html: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails here; a text key that never appears fails
                // later, at construction.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> html = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next name, so
                    // an extra key such as "extra": 5 is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MapObjectHtml(
            text = text ?: throw Util.missingProperty("text", "text", reader),
                html = html
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapObjectHtml?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
