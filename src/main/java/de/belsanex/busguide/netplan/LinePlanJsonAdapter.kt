/*
 * Converts LinePlan to and from a JSON object with the keys id, title and date, using String and
 * Date adapters looked up from the given Moshi. Reading accepts the keys in any order, skips
 * unknown ones and then builds the LinePlan. It throws if any of the three is null or absent.
 * Writing always emits all three keys in that fixed order.
 */
package de.belsanex.busguide.netplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.util.Date
import java.util.Objects

internal class LinePlanJsonAdapter(moshi: Moshi) : JsonAdapter<LinePlan>() {
    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String?>

    private val dateAdapter: JsonAdapter<Date?>
    override fun fromJson(reader: JsonReader): LinePlan? {
        var id: String? = null
        var title: String? = null
        var date: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options: 0 for id, 1 for title, 2 for date, or
            // -1 for any other name. For {"title":"A","x":1,"id":"7"} the reader takes title,
            // skips x and then takes id. If a key appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id","id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title",
                    "title",
                    reader)
                2 -> date = dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "date", "date",
                    reader)
                -1 -> {
                    // The unknown name and its value are both consumed, so the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws a JsonDataException that names the property.
        return LinePlan(
            id ?: throw missingProperty("id", "id", reader),
            title ?: throw missingProperty("title",
                "title", reader),
            date ?: throw missingProperty("date", "date",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LinePlan?) {
        // A null LinePlan is rejected here, so nullable values need the nullSafe wrapper.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("LinePlan").append(')')
        return sb.toString()
    }

    init {
        // The order of these names fixes the indexes 0, 1 and 2 that fromJson matches on.
        options = JsonReader.Options.of("id", "title", "date")
        stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
        // Moshi has no built-in Date adapter, so the given Moshi must have one registered, or this
        // lookup throws.
        dateAdapter = moshi.adapter(Date::class.java, emptySet<Annotation>(), "date")
    }
}
