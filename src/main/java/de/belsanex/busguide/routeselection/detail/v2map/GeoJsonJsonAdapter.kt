/*
 * Reads and writes a GeoJson value whose only field is "coordinates", a list of number lists,
 * using Moshi's streaming reader and writer. fromJson walks the object's keys, hands the
 * "coordinates" value to a nested list adapter and skips every other key; toJson writes the same
 * one-key object back.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.javaObjectType

class GeoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GeoJson>() {
    /**
     * selectName returns 0 for "coordinates" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> =
            moshi.adapter(Types.newParameterizedType(
                    MutableList::class.java,
                    Types.newParameterizedType(
                            MutableList::class.java, Double::class.javaObjectType)), emptySet(),
                    "coordinates")

    override fun fromJson(reader: JsonReader): GeoJson {
        var coordinates: List<List<Double>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a repeated key overwrites the earlier value.
                0 -> coordinates =
                        listOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates",
                                reader)
                -1 -> {
                    // On no match selectName leaves the name unread, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails only after the whole object is read, so {} throws here.
        return GeoJson(coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GeoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        listOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoJson)"


}
