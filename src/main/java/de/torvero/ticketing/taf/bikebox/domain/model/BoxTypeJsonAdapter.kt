/*
 * Converts BoxType objects to and from JSON objects whose keys match the property names. One
 * String adapter serves both id and name, and the bookingPeriods array goes to a list adapter that
 * reads each element through the adapter Moshi provides for BookPeriod. All four properties are
 * required, so reading ends in a direct constructor call and needs no default mask.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * A `JsonAdapter` for
 * [BoxType].
 */
class BoxTypeJsonAdapter(moshi: Moshi) : JsonAdapter<BoxType>() {
    /**
     * Positions 0 to 3 are the indices selectName yields for the branches in fromJson; any other
     * key yields -1 and its value is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "availableBoxes", "bookingPeriods")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "availableBoxes")

    /**
     * Built from a parameterized List<BookPeriod> type so that Moshi resolves the element adapter,
     * which then applies BookPeriod's own rules for each period.
     */
    private val listOfBookPeriodAdapter: JsonAdapter<List<BookPeriod>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BookPeriod::class.java), emptySet(),
            "bookingPeriods")

    override fun fromJson(reader: JsonReader): BoxType {
        var id: String? = null
        var name: String? = null
        var availableBoxes: Int? = null
        var bookingPeriods: List<BookPeriod>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as null throws at once through unexpectedNull; when a key is
                // repeated, the last value wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> availableBoxes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableBoxes",
                            "availableBoxes", reader)

                3 -> bookingPeriods = listOfBookPeriodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookingPeriods",
                            "bookingPeriods", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a required key that never appeared is reported through
        // missingProperty only once the whole object has been consumed.
        return BoxType(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                availableBoxes = availableBoxes ?: throw Util.missingProperty("availableBoxes",
                        "availableBoxes", reader),
                bookingPeriods = bookingPeriods ?: throw Util.missingProperty("bookingPeriods",
                        "bookingPeriods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxType?) {
        // Writing null throws NullPointerException; a caller that wants JSON null must wrap the
        // adapter with nullSafe.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("availableBoxes")
        intAdapter.toJson(writer, value.availableBoxes)
        writer.name("bookingPeriods")
        listOfBookPeriodAdapter.toJson(writer, value.bookingPeriods)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "BoxType" + ")"
}
