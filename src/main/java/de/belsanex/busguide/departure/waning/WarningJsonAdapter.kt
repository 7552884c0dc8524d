/*
 * Parses a Warning from a JSON object, accepting title and text in any order and recording in a
 * bit mask which ones were seen. When both appear, the plain constructor is used. Otherwise the
 * default-argument constructor, looked up once and cached, fills in the missing fields.
 */
package de.belsanex.busguide.departure.waning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes [Warning] as JSON.
 */
class WarningJsonAdapter(moshi: Moshi) : JsonAdapter<Warning>() {
    /**
     * selectName returns 0 for title, 1 for text and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")
    @Volatile
    private var constructorRef: Constructor<Warning>? = null

    override fun fromJson(reader: JsonReader): Warning? {
        var title: String? = null
        var text: String? = null
        // All bits start set and each field read clears its own bit, so with both fields present
        // the mask is -1 & ~1 & ~2 = -4.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -4) {
            Warning(title = title!!,text = text!!)
        } else {
            // With only title present the mask is -2; bit 1 stays set, so the constructor ignores
            // the null text and uses the default empty string.
            val localConstructor: Constructor<Warning>? = this.constructorRef
            if (localConstructor == null) {
                val newConstructor = Warning::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(title, text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Warning?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * 29 is the length of "GeneratedJsonAdapter(Warning)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Warning").append(')')
    }
}
