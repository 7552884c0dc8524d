/*
 * Converts TransportLine objects to and from JSON objects with the keys title, type and objects,
 * passing each field to a Moshi adapter obtained once in the constructor. Reading accepts the keys
 * in any order, skips unknown keys, and throws if any of the three is null or absent. Writing
 * emits all three keys in a fixed order.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.core.models.TransportType

class TransportLineJsonAdapter(moshi: Moshi) : JsonAdapter<TransportLine>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order and pick the when branches
     * in fromJson, so reordering these names would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "objects")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val transportTypeAdapter: JsonAdapter<TransportType> = moshi.adapter(TransportType::class.java, emptySet(), "type")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "objects")

    override fun fromJson(reader: JsonReader): TransportLine {
        var title: String? = null
        var type: TransportType? = null
        var objects: List<String>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and both that name and its value
            // are skipped, so {"id":5,"title":"A","type":...,"objects":[]} still parses.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving the field unset.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> type = transportTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> objects = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objects", "objects", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> continue@loop
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its variable null, and the matching missingProperty
        // error is raised here after the whole object has been consumed.
        return TransportLine(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            objects = objects ?: throw Util.missingProperty("objects", "objects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransportLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        transportTypeAdapter.toJson(writer, value_.type)
        writer.name("objects")
        listOfStringAdapter.toJson(writer, value_.objects)
        writer.endObject()
    }

    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("TransportLine")
        append(')')
    }
}
