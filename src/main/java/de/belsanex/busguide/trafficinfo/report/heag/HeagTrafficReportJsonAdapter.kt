/*
 * Reads and writes HeagTrafficReport JSON with Moshi, using one delegate adapter per field type.
 * fromJson matches keys against options, tracks which fields with defaults were present, and then
 * picks a constructor. toJson writes all four keys in a fixed order. The reflective constructor is
 * looked up on first need and cached in constructorRef.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE, DO NOT CHANGE!!!!!
 */
internal class HeagTrafficReportJsonAdapter(moshi: Moshi) : JsonAdapter<HeagTrafficReport>() {
    /**
     * The order of these names is the index that selectName returns, so the branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "description", "lines", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "title")

    /**
     * Decodes the lines array with whatever adapter Moshi supplies for HeagLine, and accepts a
     * JSON null.
     */
    private val nullableListOfHeagLineAdapter: JsonAdapter<List<HeagTrafficReport.HeagLine>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeagTrafficReport.HeagLine::class.java), setOf(),
        "lines")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "date")

    @Volatile
    private var constructorRef: Constructor<HeagTrafficReport>? = null

    override fun fromJson(reader: JsonReader): HeagTrafficReport {
        // All bits start set; a set bit marks a parameter that still needs its default. Bit 0
        // belongs to title and bit 1 to description.
        var mask0 = -1
        var _title: String? = null
        var _description: String? = null
        var _lines: List<HeagTrafficReport.HeagLine>? = null
        var _date: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for title throws here instead of falling back to the default
                    // empty string.
                    _title = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    _description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // lines and date have no defaults, so they take no mask bit and simply stay
                    // null when the key is missing.
                    _lines = nullableListOfHeagLineAdapter.fromJson(reader)
                }
                3 -> {
                    _date = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc, meaning title and description were present, so the
        // plain constructor can be called directly.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return HeagTrafficReport(
                title = _title as String,
                description = _description as String,
                lines = _lines,
                date = _date
            )
        } else {
            val localConstructor: Constructor<HeagTrafficReport>? = constructorRef
            // Otherwise the Kotlin default-argument constructor takes the mask and a marker. If
            // only title was read, the mask is 0xfffffffe, and bit 1 makes description "".
            val constructor = localConstructor ?: HeagTrafficReport::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // A race between threads can only repeat the lookup, and every lookup finds
                    // the same constructor.
                    constructorRef = it
                }
            return constructor.newInstance(_title, _description, _lines, _date, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeagTrafficReport?) {
        if (value_ == null) {
            // Null reports are refused unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("lines")
        nullableListOfHeagLineAdapter.toJson(writer, value_.lines)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * A capacity of 39 matches the length of "GeneratedJsonAdapter(HeagTrafficReport)" exactly.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HeagTrafficReport").append(')')
    }
}
