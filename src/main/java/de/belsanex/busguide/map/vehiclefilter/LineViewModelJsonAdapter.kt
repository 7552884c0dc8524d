/*
 * Reads and writes LineViewModel as a JSON object with the keys title, type and selected through
 * Moshi. fromJson collects the keys in any order and skips unknown ones. It requires all three
 * keys before calling the constructor, while toJson writes them back in a fixed order.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import de.belsanex.busguide.core.models.TransportType

internal class LineViewModelJsonAdapter(moshi: Moshi) : JsonAdapter<LineViewModel>() {
    /**
     * selectName returns the position in this list, which the numbered branches in fromJson depend
     * on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "type", "selected")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val transportTypeAdapter: JsonAdapter<TransportType> =
            moshi.adapter(TransportType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "selected")

    /**
     * The capacity 35 is the exact length: a 21-character prefix, the 13-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LineViewModel").append(')') }

    /**
     * A key given as JSON null fails at once with unexpectedNull, and a key that is absent fails
     * with missingProperty after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LineViewModel {
        var title: String? = null
        var type: TransportType? = null
        var selected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                1 -> type = transportTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                        "type", reader)
                2 -> selected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("selected",
                        "selected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LineViewModel(
                title = title ?: throw missingProperty("title", "title", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                selected = selected ?: throw missingProperty("selected", "selected", reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LineViewModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        transportTypeAdapter.toJson(writer, value_.type)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
