/*
 * Reads and writes DepartureGroup JSON with Moshi, handing the date field to a DateTime adapter
 * and the departures array to a List<Departure> adapter, both taken from the same Moshi instance.
 * Reading takes the two fields in any order, skips unknown names and fails if either is null or
 * absent; writing always emits date first, then departures.
 */
package de.belsanex.busguide.departure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException

import org.joda.time.DateTime

/**
 * Moshi adapter for [DepartureGroup]
 */
class DepartureGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepartureGroup>() {

    /**
     * selectName returns the index into this list: 0 for date, 1 for departures, -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
        "departures")

    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter<DateTime>(DateTime::class.java, setOf(), "date")

    private val listOfDepartureAdapter: JsonAdapter<List<Departure>> =
        moshi.adapter<List<Departure>>(Types.newParameterizedType(List::class.java,
            Departure::class.java), setOf(), "departures")

    override fun fromJson(reader: JsonReader): DepartureGroup {

        var date: DateTime? = null
        var departures: List<Departure>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in either field throws at once instead of being stored.
                0 -> date = dateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> departures = listOfDepartureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("departures", "departures", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so a field that never appeared in the object throws here.
        return DepartureGroup(date ?: throw Util.missingProperty("date", "date", reader),
            departures ?: throw Util.missingProperty("departures", "departures", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DepartureGroup?) {
        // This adapter never writes a JSON null for a group itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        dateTimeAdapter.toJson(writer, value_.date)

        writer.name("departures")
        listOfDepartureAdapter.toJson(writer, value_.departures)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("DepartureGroup").append(')')
        return sb.toString()
    }
}
