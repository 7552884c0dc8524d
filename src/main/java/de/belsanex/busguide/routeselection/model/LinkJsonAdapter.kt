/*
 * Converts between JSON objects and Link values with Moshi's streaming API. fromJson records in a
 * bit mask which keys were present. When both keys appear, it calls the primary constructor.
 * Otherwise it calls, by reflection, the constructor that also takes the mask and a marker, so
 * missing properties get their Kotlin defaults. That constructor is looked up once and cached in a
 * volatile field that all calls share.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * Volatile so that a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Link>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Link {
        var textValue: String? = null
        var urlValue: String? = null
        // Starts with all bits set. Reading text clears bit 0 and reading url clears bit 1, so
        // reading both leaves 0xfffffffc, which is -4.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    urlValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only text is present, the mask is -2 because bit 1 is still set. The else
        // branch then passes -2, and url takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            Link(
                text = textValue,
                url = urlValue
            )
        } else {
            // The parameter types must match the constructor that carries the defaults mask: two
            // Strings, the int mask and the marker type.
            val localConstructor = this.constructorRef ?: Link::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    textValue,
                    urlValue,
                    mask0,
                    null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Link?) {
        // Only non-null values are accepted here; a nullable Link must be written through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Link").append(')')
    }
}
